// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package a3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class i_2 implements androidx.core.util.Consumer {
    /** Releases the texture and surface once the camera is done with them. */
    public i_2(k_2 processor, SurfaceTexture surfaceTexture, Surface surface) {
    }

    @Override
    public void accept(Object result) {
    }
}
