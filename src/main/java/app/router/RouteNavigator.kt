package app.router

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.sugar.SugarRecordFragment
import kotlinx.coroutines.launch

object RouteNavigator {
    /**
     * Confirms the reading on the record page: a new record is stored and its result follows
     * through the view model's result flow; an edited record is updated, then the page closes.
     */
    fun gotoEnsureSugar(fragment: SugarRecordFragment, tag: String, requestCode: Int) {
        AnalyticsTracker.instance.logEvent("BS_REC_SAVE")
        val value = fragment.binding.ruler.currentValue
        if (fragment.historyId >= 0) {
            fragment.lifecycleScope.launch {
                fragment.viewModel.updateRecord(value, fragment.historyId, fragment.status, fragment.reportTime).join()
                fragment.exitToMain()
            }
        } else {
            fragment.viewModel.insertRecord(value, fragment.pendingSave, fragment.status, fragment.reportTime)
        }
    }
}
