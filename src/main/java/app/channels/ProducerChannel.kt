/*
 * A coroutine that owns a channel and closes it when the coroutine ends: a null cause on normal
 * completion, the failure cause on cancellation.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class ProducerChannel<E>(
  context: CoroutineContext,
  channel: BaseChannel<E>,
) : ChannelCoroutine<E>(context, channel), Channel<E>
{
  override val isActive: Boolean
    get() = super.isActive

  override fun onCompleted(value: Unit) {
    channel.close(null)
  }

  @OptIn(InternalCoroutinesApi::class)
  override fun onCancelled(handled: Boolean, cause: Throwable) {
    // The cause is reported only if close fails, meaning the channel was already closed, and no
    // one has handled it.
    if (!channel.close(cause) && !handled) {
      handleCoroutineException(context, cause)
    }
  }
}
