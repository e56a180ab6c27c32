/*
 * Backs out of the BMI result screen by showing a rating dialog whose callback finishes the
 * activity, or by finishing at once when RATING_ENABLE is off.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIResultFragment
import app.core.tasks.getBoolean
import app.dialog2.RateDialog
import app.dialog2.showRateDialog

suspend fun BMIResultFragment.backRating() {
    val ctx = requireContext()
    // With nothing stored, this defaults to true, so the dialog is shown.
    val isRatingEnabled = getBoolean(ctx, "RATING_ENABLE", true)
    if (isRatingEnabled) {
        RateDialog().showRateDialog(
            requireActivity(),
            parentFragmentManager,
        ) {
            this.activity?.finish()
        }
    } else {
        this.activity?.finish()
    }
}
