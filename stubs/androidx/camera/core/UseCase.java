// Stand-in for CameraX's UseCase (androidx.camera.core, not served): what a camera can be bound to.
package androidx.camera.core;

public abstract class UseCase {
    /** Told by the camera this use case is bound to when it starts (true) and stops (false). */
    public void setCameraRunning(boolean running) {
    }
}
