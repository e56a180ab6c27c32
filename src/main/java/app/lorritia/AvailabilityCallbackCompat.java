/*
 * Calls onCameraAccessPrioritiesChanged directly on the given camera availability callback.
 */
package app.lorritia;

import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

public final class AvailabilityCallbackCompat {
    public static void notifyCameraAccessPrioritiesChanged(@NonNull CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
