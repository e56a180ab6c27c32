// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package r2;

public class h0_2 {
    public Object d;
    /** The requests being processed. */
    public final java.util.List<y_2> e = new java.util.ArrayList<>();

    /** Issues the next take-picture request; none is ever queued without a camera. */
    public void c() {
    }
}
