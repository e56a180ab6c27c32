// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package app.actionmode;

public class f_2 {
    /** The name of a camera state, for its log lines. */
    public static String j(int state) {
        return String.valueOf(state);
    }
}
