/*
 * Coroutine body that reads the stored start-weight record id from preferences, with -1 when none
 * is stored. It then opens the new-record screen with FROM set to 0 and that id, but only while
 * the fragment is at least STARTED.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import blood.heartrate.bloodsugar.blood.R
import app.core.tasks.getIntPreference
import kotlinx.coroutines.CoroutineScope

class InitTrackViewCoroutine(val weight: BMIFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = getIntPreference(
            weight.viewModel.preferences,
            "KEY_START_WEIGHT_ID",
            -1
        )
        // Below STARTED, for example when stopped or destroyed, the read value is discarded and no
        // navigation happens.
        if (weight.lifecycle.currentState >= Lifecycle.State.STARTED
        ) {
            weight.findNavController().navigate(
                R.id.NewBMIRecordFragment,
                bundleOf(
                    "FROM" to 0,
                    "RECORD_ID" to value
                ), null
            )
        }
    }
}
