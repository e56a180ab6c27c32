// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package i2;

public class s_2 {
    /** The ordinal of a camera state. */
    public static int b(int state) {
        return state;
    }
}
