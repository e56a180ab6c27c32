/*
 * Holds up to three camera frames, newest at the front, under one shared lock so producers on
 * different threads can offer safely.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.d_2;

import capture.FrameListener;

import java.util.ArrayDeque;

public final class FrameQueue {
    public final Object lock = new Object();
    /**
     * The head is the newest frame and the tail the oldest, so removeLast always evicts the frame
     * that has waited longest.
     */
    public final ArrayDeque<d_2> frames = new ArrayDeque(3);
    @Nullable
    public final FrameListener listener;

    public FrameQueue(@NonNull FrameListener frameQueueListener) {
        this.listener = frameQueueListener;
    }

    // Adds the frame at the front; once three frames are held the oldest is dropped and closed.
    public final void offer(@NonNull d_2 cameraFrame) {
        d_2 frameToDelete = null;
        synchronized (this.lock) {
            if (this.frames.size() >= 3) {
                synchronized (this.lock) {
                    frameToDelete = this.frames.removeLast();
                }
            }
            this.frames.addFirst(cameraFrame);
        }
        // The evicted frame is closed after the lock is released, and only when a listener is set;
        // with a null listener it is dropped without being closed.
        if (this.listener != null && frameToDelete != null) {
            frameToDelete.close();
        }
    }
}
