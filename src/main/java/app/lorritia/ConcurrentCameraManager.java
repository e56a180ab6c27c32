package app.lorritia;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;

/**
 * Extends CameraManagerBase so that getConcurrentCameraIds asks the system CameraManager for
 * groups of camera ids that can run together, instead of returning an empty set.
 */
public final class ConcurrentCameraManager extends CameraManagerBase {
    public ConcurrentCameraManager(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public final Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessException e10) {
            // A system access failure is converted to CameraAccessExceptionCompat, so callers deal
            // with a single exception type.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e10);
        }
    }
}
