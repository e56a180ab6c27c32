/*
 * Stateless function object that dismisses the given dialog and discards any exception dismiss
 * throws; the view is ignored.
 */
package ai.healthtracker.android.bloodpressure.water

import android.view.View
import app.dialog4.GoalReachedDialog

object DismissDialogAction : (GoalReachedDialog, View) -> Unit {

    override fun invoke(dialog: GoalReachedDialog, v: View) {
        runCatching {
            dialog.dismiss()
        }
    }
}
