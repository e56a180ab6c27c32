// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package o2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class a_2 {
    /** Completes a capture request; without a camera it is never issued. */
    public void b(CallbackToFutureAdapter.Completer request) {
    }
}
