// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package j2;

import android.hardware.camera2.CameraManager;

public class x_2 {
    /** Hands camera availability on to a wrapped callback. */
    public static class a_2 {
        public CameraManager.AvailabilityCallback b;
    }
}
