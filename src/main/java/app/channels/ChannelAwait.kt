/*
 * Suspends a producer until its channel closes, then runs a cleanup block. The check on the
 * caller's Job ties the call to the channel's own coroutine.
 */
package app.channels

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Channel<*>.awaitClose2(block: () -> Unit) {
  check(coroutineContext[Job] === this) {
    "awaitClose() can only be invoked from the producer context"
  }
  try {
    suspendCancellableCoroutine<Unit> { cont ->
      invokeOnClose { _ -> cont.resume(Unit) }
    }
  } finally {
    // Runs in finally, so the block also runs when the wait is cancelled.
    block()
  }
}
