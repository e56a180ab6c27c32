// Stand-in for CameraX's ImageProxy (androidx.camera.core, not served).
package androidx.camera.core;

import java.nio.ByteBuffer;

/** One camera frame handed to an analyzer, which closes it when done with it. */
public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    int getHeight();

    @Override
    void close();

    /** One plane of the frame's pixels. */
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
