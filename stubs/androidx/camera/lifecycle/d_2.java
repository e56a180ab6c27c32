// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package androidx.camera.lifecycle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.t_2;

import com.google.common.util.concurrent.FutureCallback;

/** Completes the provider's initialization future with the outcome of starting CameraX. */
public final class d_2 implements FutureCallback<Void> {
    private final t_2 cameraX;
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public d_2(t_2 cameraX, CallbackToFutureAdapter.Completer<Object> completer) {
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Void result) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.setException(t);
    }
}
