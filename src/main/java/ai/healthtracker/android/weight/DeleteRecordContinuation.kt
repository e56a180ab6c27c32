/*
 * Deletes the fragment's record by recordId through its view model, dismisses the confirm dialog,
 * then pops the back stack through the dialog's nav controller.
 */
package ai.healthtracker.android.weight

import androidx.navigation.fragment.findNavController
import app.dispatch.DeleteConfirmDialog

class DeleteRecordContinuation(val fragment: NewBMIRecordFragment, val dialog: DeleteConfirmDialog) {
    fun invokeSuspend() {
        val viewModel = fragment.viewModel
        val recordId = fragment.recordId
        viewModel.delete(recordId)
        // Any exception from dismiss is swallowed, so the back-stack pop still runs.
        runCatching {
            dialog.dismiss()
        }
        dialog.findNavController().popBackStack()
    }
}
