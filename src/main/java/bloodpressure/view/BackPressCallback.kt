/*
 * Sends every back press to the fragment's handleBack; passing true to the base class enables the
 * callback as soon as it is created.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val fragment: BloodPressureFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBack()
    }
}
