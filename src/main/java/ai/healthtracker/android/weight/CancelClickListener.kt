/*
 * A dialog listener that does nothing when the dialog starts and sends the fragment back when it
 * is dismissed.
 */
package ai.healthtracker.android.weight

import app.dialog2.DialogListener

class CancelClickListener(val fragment: NewBMIRecordFragment) : DialogListener {
    override fun onStart() {
    }

    override fun onDismiss() {
        fragment.navigateBack()
    }
}
