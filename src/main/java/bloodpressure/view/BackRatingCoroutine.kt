/*
 * Finishes the result fragment's activity, going through the rating dialog first when the
 * RATING_ENABLE flag is on or unset.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureResultFragment
import app.core.tasks.getBoolean
import app.dialog2.RateDialog
import app.dialog2.showRateDialog

suspend fun BackRatingCoroutine(fragment: BloodPressureResultFragment) {
    if (fragment.requireContext().getBoolean("RATING_ENABLE", true)) {
        RateDialog().showRateDialog(
            fragment.requireActivity(),
            fragment.parentFragmentManager,
        ) {
            // Finishing waits for the dialog's callback.
            fragment.activity?.finish()
        }
    } else {
        fragment.activity?.finish()
    }
}
