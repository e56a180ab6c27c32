// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package androidx.camera.core;

public class d_2 {
    /** Releases the frame; the stand-in frame holds no buffer. */
    public void close() {
    }
}
