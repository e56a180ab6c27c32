// Stand-in for a CameraX internal under its R8 name (CameraX is not served): called members only,
// for the library cases of the runnable and callback dispatchers; the camera itself is the device stand-in.
package v2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** A future that further steps are chained onto (CameraX's FutureChain), on Guava's futures. */
public class d_2<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    private d_2(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public static <V> d_2<V> a(ListenableFuture<V> future) {
        return new d_2<>(future);
    }

    public <T> d_2<T> c(AsyncFunction<? super V, T> function, Executor executor) {
        return new d_2<>(Futures.transformAsync(this, function, executor));
    }
}
