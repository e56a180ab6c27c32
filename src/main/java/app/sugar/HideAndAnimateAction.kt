/*
 * Hides the ad view, then launches a coroutine on the activity's lifecycle scope that hands the
 * treasure-box animation view to showWheelGameEntry.
 */
package app.sugar

import ai.healthtracker.android.sugar.SugarResultAct
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractSugarResultBinding
import app.extensions.showWheelGameEntry
import kotlinx.coroutines.launch

class HideAndAnimateAction(
    private val binding: AbstractSugarResultBinding,
    private val activity: SugarResultAct,
    private val adActivity: SugarResultAct
) : () -> Unit {
    override fun invoke() {
        binding.adView.visibility = View.GONE
        // The launch is bound to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val anim = binding.treasureBoxAnim
            showWheelGameEntry(anim)
        }
    }
}
