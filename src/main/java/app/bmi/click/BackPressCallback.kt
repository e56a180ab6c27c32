/*
 * Passes every back press to the tracker fragment's checkAndFinish, and is enabled from the moment
 * it is created.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val fragment: BMITrackerFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.checkAndFinish()
    }
}
