/*
 * When the dialog is dismissed, resets the ad flags and asks SugarAct to show the "bs" ad. The
 * block given to showAd clears isShowingAd and runs goResultBlock with a null first argument in
 * the view model's scope.
 */
package ai.healthtracker.android.sugar

import androidx.lifecycle.viewModelScope
import app.dialog2.DialogListener
import kotlinx.coroutines.launch
import app.sugar.goResultBlock
import app.core.tasks.AppContextHolder

class SugarActRatingCallback(private val act: SugarAct) : DialogListener {
    override fun onStart() {
    }

    override fun onDismiss() {
        AppContextHolder.skipAd = false
        AppContextHolder.isShowingAd = true
        act.showAd("bs") {
            AppContextHolder.isShowingAd = false
            act.mModel.viewModelScope.launch { goResultBlock(null, act.mModel) }
        }
    }

}
