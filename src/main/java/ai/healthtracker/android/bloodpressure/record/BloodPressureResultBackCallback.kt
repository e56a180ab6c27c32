/*
 * Handles a back press once: it disables itself, then lets the given result fragment track and
 * exit.
 */
package ai.healthtracker.android.bloodpressure.record

import androidx.activity.OnBackPressedCallback

class BloodPressureResultBackCallback(val fragment: BloodPressureResultFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        fragment.trackAndExit()
    }
}
