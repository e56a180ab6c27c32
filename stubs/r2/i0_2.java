// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package r2;

import java.util.concurrent.Executor;

public class i0_2 {
    public Executor a() {
        return Runnable::run;
    }

    public Object d() {
        return null;
    }
}
