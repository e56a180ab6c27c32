// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package i2;

public class l_2 {
    /** Runs the pending camera work; with no camera there is none. */
    public void s() {
    }
}
