// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package app.camera;

public class x0_2 {
    /** Closes the image reader; without a camera none is open. */
    public void close() {
    }
}
