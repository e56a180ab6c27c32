/*
 * Adapts a cancellable continuation to the Waiter interface, forwarding each cancellation
 * registration for a segment slot to that continuation.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class DisposeHandle<E>(
  val continuation: CancellableContinuationImpl<ChannelResult<E>>,
) : Waiter {
  override fun invokeOnCancellation(record: Segment<*>, param: Int) {
    continuation.invokeOnCancellation(record, param)
  }
}
