// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package app.camera;

public class o0_2 {
    /** Debug-logging gate for a tag: this stand-in logs nothing. */
    public static boolean a(String tag) {
        return false;
    }

    /** Logs a warning for a tag: this stand-in logs nothing. */
    public static void g(String tag) {
    }
}
