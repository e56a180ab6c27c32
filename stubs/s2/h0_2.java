// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package s2;

public interface h0_2 {
    /** Told when a new image is available in the reader. */
    interface a_2 {
        void a(h0_2 reader);
    }
}
