/*
 * Receive-side contract: iterating, an immediate receive, registering with a select clause, and
 * cancelling with an optional cause.
 */
package app.channels

import app.selects.SelectClause
import java.util.concurrent.CancellationException

public interface ReceiveChannel<E> {
  public abstract fun iterator(): ChannelIterator<E>

  public abstract fun tryReceive(): Any?

  public abstract fun registerSelect(select: SelectClause): Any?

  public abstract fun cancel(
    cause: CancellationException?
  )
}
