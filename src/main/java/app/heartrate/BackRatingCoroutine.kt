package app.heartrate

import app.core.tasks.getBoolean
import app.dialog2.RateDialog
import app.dialog2.showRateDialog

suspend fun backRating(resultFragment: HeartRateResultFragment) {
    // The dialog is skipped only when RATING_ENABLE is false. Both paths send 7 when the guide was shown, else
    // 4.
    if (resultFragment.requireContext().getBoolean("RATING_ENABLE", true)) {
        RateDialog().showRateDialog(resultFragment.requireActivity(), resultFragment.parentFragmentManager) {
            resultFragment.viewModel.setStep(if (resultFragment.viewModel.isGuideShown) 7 else 4)
        }
    } else {
        resultFragment.viewModel.setStep(if (resultFragment.viewModel.isGuideShown) 7 else 4)
    }
}
