// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package m2;

import android.util.Size;

public class l_2 {
    /** Filters the output sizes of a format; the stand-in keeps them all. */
    public Size[] a(Size[] sizes, int format) {
        return sizes;
    }
}
