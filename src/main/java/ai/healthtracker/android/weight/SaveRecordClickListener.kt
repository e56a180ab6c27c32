/*
 * When the dialog is dismissed, screens opened from source 0 or 4 store the saved record's id as
 * the start weight, and every dismissal then navigates back.
 */
package ai.healthtracker.android.weight

import app.dialog2.DialogListener
import app.weight.model.ActionState

class SaveRecordClickListener(val fragment: NewBMIRecordFragment, val action: ActionState) : DialogListener {
    override fun onStart() {
    }

    override fun onDismiss() {
        when (fragment.fromSource) {
            0, 4 -> {
                val viewModel = fragment.viewModel
                // The cast throws unless the action is ActionState.Success.
                val id = (action as ActionState.Success).id
                viewModel.saveStartWeightId(id)
            }
        }
        fragment.navigateBack()
    }
}
