// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable dispatchers; the camera itself is the device stand-in.
package s2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class k0_2 {
    public final MutableLiveData a = new MutableLiveData();

    /** Hands the observed value on to a wrapped observer. */
    public static class a_2 implements Observer {
        @Override
        public void onChanged(Object value) {
        }
    }
}
