/*
 * Holds a Waiter handle; toString prints it inside a fixed label.
 */
package app.channels

import kotlinx.coroutines.Waiter

public class ChannelWaiter(
  public val handle: Waiter,
) {
  override fun toString(): String =
    "WaiterEB($handle)"
}
