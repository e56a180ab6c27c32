package app.lorritia;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Groups two camera helpers. One builds an OutputConfiguration from a size and a surface class;
 * the other calls onCaptureQueueEmpty on a session state callback.
 */
public final class CaptureSessionCompat {
    @NonNull
    public static <T> OutputConfiguration createOutputConfiguration(@NonNull Size size, @NonNull Class<T> cls) {
        return new OutputConfiguration(size, cls);
    }

    public static void notifyCaptureQueueEmpty(@NonNull CameraCaptureSession.StateCallback stateCallback, @NonNull CameraCaptureSession cameraCaptureSession) {
        stateCallback.onCaptureQueueEmpty(cameraCaptureSession);
    }
}
