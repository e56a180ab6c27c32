/*
 * Defers its surface to the owning CameraSurfaceRequest, so it resolves whenever that request's
 * surfaceFuture does.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;

import concurrent.ObservableFuture;

public final class ProxySurface extends DeferrableSurface {
    public final CameraSurfaceRequest owner;

    public ProxySurface(CameraSurfaceRequest surfaceRequest, Size size) {
        super(34, size);
        this.owner = surfaceRequest;
    }

    @Override
    @NonNull
    public ObservableFuture<Surface> provideSurface() {
        // Every call returns the same future object held by the owner.
        return this.owner.surfaceFuture;
    }
}
