// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package t2;

public class n {
    /** Checks that it runs on the main thread. */
    public static void a() {
    }
}
