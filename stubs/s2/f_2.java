// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package s2;

public class f_2 {
    /** Hands a capture result to this callback; nothing listens without a camera. */
    public void b(m_2.a_2 result) {
    }
}
