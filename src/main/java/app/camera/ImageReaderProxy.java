/*
 * Wraps an ImageReader as an ImageQueue, running every reader call under one lock object so calls
 * from different threads never interleave. Acquired images come back wrapped in AndroidImageProxy;
 * an empty queue, or the reader reporting its context is not initialized, yields null instead.
 * setListener registers an ImageReaderListener whose callbacks arrive on the main-thread handler
 * and whose work goes to the caller's executor. clearListener unregisters it, and both methods
 * flip listenerCleared under the same lock that the listener checks.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;

import imaging.ImageQueue;

import java.util.concurrent.Executor;

import threads.MainThreadHandler;

public final class ImageReaderProxy implements ImageQueue {
    /**
     * ImageReaderListener also synchronizes on this object before reading listenerCleared.
     */
    public final Object lock = new Object();
    /**
     * Starts true, so no listener counts as active until setListener runs.
     */
    public boolean listenerCleared = true;
    public final ImageReader reader;

    public ImageReaderProxy(ImageReader imageReader) {
        this.reader = imageReader;
    }

    @Override
    @Nullable
    public ImageProxy acquireLatestImage() {
        synchronized (this.lock) {
            Image image = null;
            try {
                image = this.reader.acquireLatestImage();
            } catch (RuntimeException e) {
                // The match is exact, so any other message, including a null one, is rethrown to
                // the caller.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // null here covers both an empty reader and the tolerated exception above.
            if (image == null) {
                return null;
            }
            AndroidImageProxy imageProxy = new AndroidImageProxy(image);
            return imageProxy;
        }
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            // Even plain getters take the lock, so they never run in the middle of close or an
            // acquire on another thread.
            imageFormat = this.reader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.reader.close();
        }
    }

    @Override
    public void clearListener() {
        synchronized (this.lock) {
            this.listenerCleared = true;
            // Passing null removes the reader's own listener; the flag set just before stops
            // callbacks that were already queued.
            this.reader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.reader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public void setListener(@NonNull ImageQueue.ImageListener imageListener, @NonNull Executor executor) {
        synchronized (this.lock) {
            this.listenerCleared = false;
            // Callbacks are delivered on the handler from MainThreadHandler, while the listener's
            // work moves to the supplied executor.
            this.reader.setOnImageAvailableListener(new ImageReaderListener(this, executor, imageListener), MainThreadHandler.getInstance());
        }
    }

    @Override
    @Nullable
    public ImageProxy acquireNextImage() {
        synchronized (this.lock) {
            Image image = null;
            try {
                // Unlike acquireLatestImage, this takes the next queued image without dropping
                // older ones, with the same error handling.
                image = this.reader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            AndroidImageProxy imageProxy = new AndroidImageProxy(image);
            return imageProxy;
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.reader.getHeight();
        }
        return height;
    }

    @Override
    @Nullable
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.reader.getSurface();
        }
        return surface;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.reader.getWidth();
        }
        return width;
    }
}
