// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package i2;

public class t1_2 {
    /** The session's state callback; null until a session is opened. */
    public t1_2 f;

    /** Releases the capture session; with no camera there is nothing to release. */
    public void q(t1_2 session) {
    }

    /** Tells the listener that the session is ready; no session ever opens without a camera. */
    public void q(q1_2 listener) {
    }
}
