/*
 * Runs once the ad closes: it clears the dismissed flag, then waits until the fragment is resumed
 * and opens the result screen for the saved record.
 */
package ai.healthtracker.android.bloodpressure.record

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import blood.heartrate.bloodsugar.blood.R
import app.core.tasks.AppContextHolder
import app.chart.BloodPressureResultNavigator
import app.bloodpressure.state.BloodPressureAction

class AdDismissAction(
    private val fragment: NewRecordFragment,
    private val state: BloodPressureAction
) : () -> Unit {
    override fun invoke() {
        AppContextHolder.isAdDismissed = false
        fragment.lifecycleScope.launchWhenResumed {
            // The state must be AddSuccess, since the cast throws otherwise; popUpTo with
            // inclusive true removes NewRecordFragment as well, so back skips the entry form.
            BloodPressureResultNavigator.openResult(
                fragment.findNavController(),
                (state as BloodPressureAction.AddSuccess).id,
                NavOptions.Builder().setPopUpTo(R.id.NewRecordFragment, true).build()
            )
        }
    }
}
