// Stand-in for CameraX's Camera (androidx.camera.core, not served).
package androidx.camera.core;

/** A camera bound to use cases. */
public interface Camera {
    CameraControl getCameraControl();
}
