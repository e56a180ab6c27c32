// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package androidx.camera.lifecycle;

import app.camera.t_2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Starts the CameraX instance once the provider's earlier work is done; the stand-in camera starts at once. */
public final class c_2 implements AsyncFunction<Object, Void> {
    private final t_2 cameraX;

    public c_2(t_2 cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public ListenableFuture<Void> apply(Object input) {
        return Futures.immediateFuture(null);
    }
}
