// Stand-in for CameraX's CameraSelector (androidx.camera.core, not served).
package androidx.camera.core;

/** Which camera to use; the stand-in has one, the back camera. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
