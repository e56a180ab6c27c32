// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package i2;

import java.util.ArrayList;

public class n1_2 {
    /** Surfaces still held by processing sessions. */
    public static final ArrayList<Object> m = new ArrayList<>();

    public final a_2 a = new a_2();

    public static class a_2 {
        /** Closes the session processor; with no camera there is nothing open. */
        public void d() {
        }
    }
}
