/*
 * Relays the ImageReader's image-available callback to the executor as a MultiTaskRunnable built
 * with the proxy and the ImageQueue listener, but only while the proxy's listener is still set.
 */
package app.camera;

import android.media.ImageReader;

import app.click.MultiTaskRunnable;

import imaging.ImageQueue;

import java.util.concurrent.Executor;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {

    public final ImageReaderProxy proxy;
    public final Executor executor;
    public final ImageQueue.ImageListener listener;

    public ImageReaderListener(ImageReaderProxy imageReaderProxy, Executor executor, ImageQueue.ImageListener imageListener) {
        this.proxy = imageReaderProxy;
        this.executor = executor;
        this.listener = imageListener;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // The proxy's own lock guards listenerCleared, so a callback that races clearListener
        // posts nothing once the clear has finished.
        synchronized (this.proxy.lock) {
            if (!this.proxy.listenerCleared) {
                this.executor.execute(new MultiTaskRunnable(8, this.proxy, this.listener));
            }
        }
    }
}
