package ai.healthtracker.android.weight.calculator

import androidx.navigation.fragment.findNavController
import app.dialog2.DialogListener
import dialog.ActionDialog

/**
 * The action dialog's own step: leaving the calculator once the dialog is dismissed.
 */
class NavigatorCallback(
    private val fragment: BMICalculatorFragment,
    private val dialog: ActionDialog,
) : DialogListener {
    override fun onStart() {
    }

    override fun onDismiss() {
        // The host activity finishes when the calculator is the last screen on the stack.
        if (!fragment.findNavController().popBackStack()) {
            fragment.activity?.finish()
        }
    }
}
