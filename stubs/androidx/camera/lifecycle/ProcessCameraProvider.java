// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served): binds the stand-in camera's use cases to a lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * The process's camera: the use cases bound to it run while their lifecycle owner is started,
 * so an image analysis gets frames from then until the owner stops or the use cases are unbound.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Binding> bindings = new ArrayList<>();
    /** Guards the provider's initialization (R8 name a). */
    public final Object a = new Object();
    /** The provider's pending shutdown; none is ever pending here (R8 name c). */
    public ListenableFuture<Void> c = Futures.immediateFuture(null);

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases to owner's lifecycle: they run while it is at least started. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Binding binding = new Binding(owner, useCases);
        synchronized (bindings) {
            bindings.add(binding);
        }
        owner.getLifecycle().addObserver(binding);
        return binding;
    }

    /** Stops and forgets every use case bound so far. */
    public void unbindAll() {
        List<Binding> all;
        synchronized (bindings) {
            all = new ArrayList<>(bindings);
            bindings.clear();
        }
        for (Binding binding : all) {
            binding.owner.getLifecycle().removeObserver(binding);
            binding.run(false);
        }
    }

    private static final class Binding implements Camera, CameraControl, LifecycleEventObserver {
        final LifecycleOwner owner;
        private final UseCase[] useCases;
        private boolean torch;

        Binding(LifecycleOwner owner, UseCase[] useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            run(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }

        void run(boolean running) {
            for (UseCase useCase : useCases) {
                useCase.setCameraRunning(running);
            }
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            this.torch = torch;
            return Futures.immediateFuture(null);
        }
    }
}
