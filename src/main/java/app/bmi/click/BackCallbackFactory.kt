/*
 * Produces, on each call, a new back-press callback bound to the given BMI tracker fragment.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.activity.OnBackPressedCallback

class BackCallbackFactory(
    private val fragment: BMITrackerFragment,
) : () -> OnBackPressedCallback {
    override fun invoke(): OnBackPressedCallback {
        return BackPressCallback(fragment)
    }
}
