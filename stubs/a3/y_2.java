// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package a3;

import java.util.Map;

public class y_2 {
    /** Hands one output surface entry to this processor; without a camera nothing is drawn. */
    public void a(u_2 output, Map.Entry entry) {
    }
}
