// Stand-in for CameraX's Preview (androidx.camera.core, not served): the stand-in camera has no picture to show.
package androidx.camera.core;

/** The use case that shows the camera picture on a surface. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** Gives the surface the picture is drawn on. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
