/*
 * Completion callback that routes the outcome of deferred into completer: a null cause passes
 * deferred.b() to completer.a, a CancellationException sets completer.d and cancels the future
 * held in completer.b_5, and any other cause goes to completer.b.
 */
package app.concurrent.future

import gh.k0_2
import k3.b_2
import java.util.concurrent.CancellationException

class DeferredCancelListener(
    private val completer: b_2.a_2<Any?>,
    private val deferred: k0_2<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                // Cancels the wrapped future directly and clears the completer's references on success
                completer.d = true
                val delegatedFuture: b_2.d_2<Any?>? = completer.b_5
                // The a, b_5 and c references are cleared only when cancel(true) returns true.
                if (delegatedFuture != null && delegatedFuture.c.cancel(true)) {
                    completer.a = null
                    completer.b_5 = null
                    completer.c = null
                }
            } else {
                completer.b(cause)
            }
        } else {
            completer.a(deferred.b())
        }
    }
}
