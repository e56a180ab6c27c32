/*
 * Wraps deferred with b_2.a, passing each completer into a DeferredCancelListener that is handed
 * to deferred.k.
 */
package app.concurrent.future

import gh.l0_2
import k3.b_2

object ListenableFutures : Any() {
    @JvmStatic
    fun asListenableFuture(deferred: l0_2<Any?>): b_2.d_2<Any?> = b_2.a { completer ->
        deferred.k(DeferredCancelListener(completer, deferred))
        "Deferred.asListenableFuture"
    }
}
