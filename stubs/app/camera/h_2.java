// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package app.camera;

import android.view.Surface;

public class h_2 {
    public final int a;
    public final Surface b;

    /** A surface result: a code and the surface it concerns. */
    public h_2(int code, Surface surface) {
        this.a = code;
        this.b = surface;
    }
}
