package app.dialog2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The rate dialog's close icon, run in the dialog's scope: dismisses the dialog (a failure to
 * dismiss is ignored) and reports the dismissal.
 */
class RateDialogClickTask(
    private val owner: RateDialog,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        runCatching {
            owner.dismiss()
        }
        owner.onDismissCallback?.invoke()
        return Unit
    }
}
