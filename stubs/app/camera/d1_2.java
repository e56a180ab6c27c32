// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A request for a surface to draw the camera picture on (CameraX's SurfaceRequest). */
public class d1_2 {
    /** Counts requests made; read only to load the class. */
    public static int m;
    /** The requested resolution. */
    public Size b;
    /** Completed when the request is cancelled. */
    public CallbackToFutureAdapter.Completer<Void> g_3;

    /** Marks the request as served; the stand-in camera keeps no state. */
    public void b() {
    }

    /** Hands surface to the camera; the stand-in camera draws nothing, so it reports the surface unused. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        executor.execute(() -> resultListener.accept(surface));
    }

    /** provideSurface under its R8 name. */
    public void a(Surface surface, Executor executor, Consumer<Object> resultListener) {
        provideSurface(surface, executor, resultListener);
    }
}
