package app.lorritia;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Calls onSurfacePrepared on the given session state callback with the session and the surface.
 */
public final class SessionStateCompat {
    public static void notifySurfacePrepared(@NonNull CameraCaptureSession.StateCallback stateCallback, @NonNull CameraCaptureSession cameraCaptureSession, @NonNull Surface surface) {
        stateCallback.onSurfacePrepared(cameraCaptureSession, surface);
    }
}
