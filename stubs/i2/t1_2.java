// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package i2;

public class t1_2 {
    /** Releases the capture session; with no camera there is nothing to release. */
    public void q(t1_2 session) {
    }
}
