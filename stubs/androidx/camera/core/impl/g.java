// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the shared runnable dispatchers; the camera itself is the device stand-in.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class g {
    /** Callbacks of a capture request. */
    public final List<s2.f_2> e = new ArrayList<>();
}
