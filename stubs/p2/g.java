// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package p2;

import a3.v_2;

public class g {
    public g(v_2 processor) {
    }
}
