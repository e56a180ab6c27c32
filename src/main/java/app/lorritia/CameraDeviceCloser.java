package app.lorritia;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

/**
 * Closes the given camera device by calling its close method.
 */
public final class CameraDeviceCloser {
    public static void close(@NonNull CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
