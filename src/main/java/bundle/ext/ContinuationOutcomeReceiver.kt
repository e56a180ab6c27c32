/*
 * Bridges an OutcomeReceiver callback to a suspended coroutine Continuation, resuming it with
 * either the result or the error. The receiver is itself the AtomicBoolean flag, which starts
 * false, so only the first outcome to arrive resumes the continuation.
 */
package bundle.ext

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>,
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

    override fun onResult(result: R) {
        // compareAndSet flips false to true once, so a later onResult or onError is ignored
        // instead of resuming the same continuation twice.
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
