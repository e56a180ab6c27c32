/*
 * Completes a bridged future when an awaited operation ends: a cancellation failure cancels the
 * future, and any other failure or any success sets its result to null.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.ResultCallback;

import checks.StateChecks;

import concurrent.ObservableFuture;

import futures.FutureBridge;

public final class ImageCaptureCallback implements ResultCallback {
    public final FutureBridge.ResultSetter completer;
    public final ObservableFuture future;

    public ImageCaptureCallback(FutureBridge.ResultSetter completer, FutureBridge.BridgedFuture future) {
        this.completer = completer;
        this.future = future;
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // Only CameraSurfaceRequest.CancelledException is treated as cancellation; every other
        // throwable still completes the future normally, with null.
        if (t instanceof CameraSurfaceRequest.CancelledException) {
            // cancel(false) does not interrupt a running task, and its boolean result goes to
            // checkState.
            StateChecks.checkState(null, this.future.cancel(false));
        } else {
            StateChecks.checkState(null, this.completer.set(null));
        }
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        StateChecks.checkState(null, this.completer.set(null));
    }
}
