/*
 * Refreshes the BMI result fragment each time it is invoked.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIResultFragment

class ResultRefreshAction(
    private val fragment: BMIResultFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
