// Stand-in for CameraX's CameraControl (androidx.camera.core, not served).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Turns the flash light on or off; the future completes once it is done. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
