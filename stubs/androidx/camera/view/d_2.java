// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;
import app.camera.d1_2;

public class d_2 {
    public SurfaceView e;
    public b_2 f;

    /** The surface holder callback of the SurfaceView preview. */
    public static class b_2 {
        public d_2 this$0;
        public Size b;
        public d1_2 c;
        public c_2.a_2 f;
        public boolean h;
        public boolean i;

        /** Drops the request it holds; the stand-in holds none. */
        public void a() {
        }

        /** Tries to hand the surface over; without a camera it is never ready. */
        public boolean b() {
            return false;
        }
    }
}
