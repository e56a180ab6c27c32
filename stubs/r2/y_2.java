// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package r2;

import java.util.concurrent.Future;

public class y_2 {
    public i0_2 a;
    public Future<?> c;
    public boolean g_3;

    public void a() {
    }
}
