/*
 * Send-side contract: closing with an optional cause, close handlers, suspending and immediate
 * sends, and a closed check.
 */
package app.channels

public interface ChannelCore<E> {
  public abstract fun close(cause: Throwable?): Boolean

  public abstract fun invokeOnClose(handler: CloseHandler)

  public abstract suspend fun send(element: E)

  public abstract fun trySend(element: E): Any?

  public abstract fun isClosedForSend(): Boolean
}
