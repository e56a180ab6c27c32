/*
 * Supplies a new NotificationDialog whose dismiss action is bound to that same dialog; one shared
 * instance serves as initializer.
 */
package app.extensions

import app.dialog2.NotificationDialog

class DialogSupplier : () -> NotificationDialog {
    override operator fun invoke(): NotificationDialog {
        val dialog = NotificationDialog();
        dialog.onDismissAction = NotificationDismissAction(dialog);
        return dialog
    }

    companion object {
        val instance = DialogSupplier()
    }
}
