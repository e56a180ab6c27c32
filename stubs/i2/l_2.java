// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package i2;

public class l_2 {
    /** Runs the pending camera work; with no camera there is none. */
    public void s() {
    }

    /** The capture callback that hands each result to the listeners waiting for one. */
    public static class b_2 {
        public static int c;
        public final java.util.Set<c_2> a = new java.util.HashSet<>();
    }

    /** Waits for a capture result; returns true once it has the one it needs. */
    public interface c_2 {
        boolean a(android.hardware.camera2.TotalCaptureResult result);
    }
}
