/*
 * A channel that is also a coroutine scope, adding send and close operations.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

public interface Channel<E> : CoroutineScope, ChannelCore<E>
