// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package r2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/** Completes a future with the result a surface request reports. */
public final class m_2 implements Consumer<Object> {
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final int kind;

    public m_2(CallbackToFutureAdapter.Completer<Object> completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        completer.set(result);
    }
}
