/*
 * Disposable that cancels one scheduled Runnable. dispose passes the stored callback to
 * removeCallbacks on the owning HandlerDispatcher's handler field. Both references are fixed at
 * construction.
 */
package util.async;

import concurrency.Disposable;

public final class CallbackCanceller implements Disposable {
  public final HandlerDispatcher owner;
  public final Runnable callback;

  // Removes the pending callback from the owner's handler.
  @Override public final void dispose() {
    HandlerDispatcher owner = this.owner;
    Runnable callback = this.callback;
    owner.handler.removeCallbacks(callback);
  }

  public CallbackCanceller(HandlerDispatcher owner, Runnable callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
