/*
 * Shows a two-button alert and runs whichever callback the caller set for the button pressed. Both
 * callbacks are set by chaining after newInstance(), before the dialog is shown.
 */
package app.sugar

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import blood.heartrate.bloodsugar.blood.R

/**
 * Asks before leaving a record that is not saved yet: confirm leaves, cancel stays.
 */
class SugarQuitDialog : DialogFragment() {
    /**
     * Held only in this instance; while it is null, its button just closes the dialog.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {
        fun newInstance() = SugarQuitDialog()
    }

    /**
     * Returns this so the two setters chain.
     */
    fun setOnConfirmListener(listener: () -> Unit): SugarQuitDialog {
        onConfirm = listener
        return this
    }

    fun setOnCancelListener(listener: () -> Unit): SugarQuitDialog {
        onCancel = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_app_bs_title)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            .create()
}
