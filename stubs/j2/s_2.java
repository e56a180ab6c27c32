// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package j2;

import android.hardware.camera2.CameraDevice;

public class s_2 {
    /** Hands camera device state changes on to a wrapped callback. */
    public static class b_2 {
        public CameraDevice.StateCallback a;
    }
}
