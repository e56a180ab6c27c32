// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package app.lorritia;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackCompat {
    /** Hands capture session callbacks on to a wrapped platform callback. */
    public static final class SessionCallbackWrapper {
        public CameraCaptureSession.CaptureCallback captureCallback;
    }
}
