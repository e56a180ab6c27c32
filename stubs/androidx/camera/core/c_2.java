// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package androidx.camera.core;

public class c_2 {
    public final Object u = new Object();
    public Object w;
    public d_2 v;

    /** Analyzes a pending image; without a camera none arrives. */
    public void f(d_2 image) {
    }
}
