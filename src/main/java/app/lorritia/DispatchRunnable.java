package app.lorritia;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.Collection;

/**
 * Stores a target, an int code and a payload so that one callback call can run later as a
 * Runnable. Kind 0 reports an aborted capture sequence, kind 1 reports a camera device error, kind
 * 2 delivers a profile-installer diagnostic result, and any other kind passes the three values to
 * MaxAdPlacer.c.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which deferred callback run() delivers
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public DispatchRunnable(int code, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Takes the same fields in another order: target, payload (typed as AutoCloseable), code,
     * kind.
     */
    public DispatchRunnable(Object object, AutoCloseable autoCloseable, int n10, int n11) {
        this.kind = n11;
        this.target = object;
        this.payload = autoCloseable;
        this.code = n10;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    CaptureCallbackCompat.SessionCallbackWrapper wrapper = (CaptureCallbackCompat.SessionCallbackWrapper) target;
                    // Here the code is used as the aborted sequence id.
                    wrapper.captureCallback.onCaptureSequenceAborted((CameraCaptureSession) payload, code);
                    return;
                }
            case 1:
                {
                    CameraDeviceCallbacks.StateCallbackWrapper wrapper = (CameraDeviceCallbacks.StateCallbackWrapper) target;
                    // Here the code is passed as the camera device's error value.
                    wrapper.stateCallback.onError((CameraDevice) payload, code);
                    return;
                }
            case 2:
                ((androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) target).onResultReceived(code, payload);
                return;
            default:
                MaxAdPlacer.c((MaxAdPlacer) target, code, (Collection) payload);
                return;
        }
    }
}
