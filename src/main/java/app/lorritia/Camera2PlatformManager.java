/*
 * Implements the platform camera-manager interface on top of the system CameraManager, turning
 * CameraAccessException into CameraAccessExceptionCompat. At this level getConcurrentCameraIds
 * always returns an empty set. openCamera wraps the state callback with the executor and opens the
 * camera on the registry's handler. Availability callbacks are stored in the registry map keyed by
 * the caller's callback, so one wrapper is reused and can be found again to unregister. The
 * registry is held as an Object and cast on each use; openCamera and registerAvailabilityCallback
 * dereference it, so they need a non-null registry.
 */
package app.lorritia;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import i2.r_2;
import u2.g;

public class Camera2PlatformManager implements CameraManagerAccess.PlatformCameraManager {
    public final CameraManager cameraManager;
    public final Object registry;

    public static final class CallbackRegistry {
        /**
         * Maps each caller's availability callback to its wrapper. Every access synchronizes on
         * this map.
         */
        public final HashMap callbacks = new HashMap<>();
        /**
         * The handler on which the system delivers camera open and availability callbacks.
         */
        public final Handler handler;

        public CallbackRegistry(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    public Camera2PlatformManager(@NonNull Context context, @Nullable CallbackRegistry callbackRegistry) {
        // "camera" is the value of Context.CAMERA_SERVICE.
        this.cameraManager = (CameraManager) context.getSystemService("camera");
        this.registry = callbackRegistry;
    }

    @Override
    @NonNull
    public CameraCharacteristics getCameraCharacteristics(@NonNull String str) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(str);
        } catch (CameraAccessException e10) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e10);
        }
    }

    @Override
    @NonNull
    public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        // Always empty here. ConcurrentCameraManager overrides this to query the system.
        return Collections.emptySet();
    }

    @Override
    public void openCamera(@NonNull String str, @NonNull g executor, @NonNull CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        // The getClass calls serve as null checks, so a null executor or callback throws
        // NullPointerException before anything is wrapped or opened.
        executor.getClass();
        stateCallback.getClass();
        CameraDeviceCallbacks.StateCallbackWrapper stateCallbackWrapper = new CameraDeviceCallbacks.StateCallbackWrapper(executor, stateCallback);
        CallbackRegistry callbackRegistry = (CallbackRegistry) this.registry;
        try {
            this.cameraManager.openCamera(str, stateCallbackWrapper, callbackRegistry.handler);
        } catch (CameraAccessException e10) {
            throw new CameraAccessExceptionCompat(e10);
        }
    }

    @Override
    public void registerAvailabilityCallback(@NonNull g executor, @NonNull r_2.b_2 availabilityCallback) {
        CameraManagerAccess.AvailabilityCallbackWrapper wrapper;
        CallbackRegistry registry = (CallbackRegistry) this.registry;
        // Looking up and creating the wrapper under one lock makes repeated registrations of the
        // same callback share a wrapper. The system call runs after the lock is released.
        synchronized (registry.callbacks) {
            wrapper = (CameraManagerAccess.AvailabilityCallbackWrapper) registry.callbacks.get(availabilityCallback);
            if (wrapper == null) {
                wrapper = new CameraManagerAccess.AvailabilityCallbackWrapper(executor, availabilityCallback);
                registry.callbacks.put(availabilityCallback, wrapper);
            }
        }
        this.cameraManager.registerAvailabilityCallback(wrapper, registry.handler);
    }

    @Override
    public void unregisterAvailabilityCallback(@NonNull r_2.b_2 availabilityCallback) {
        CameraManagerAccess.AvailabilityCallbackWrapper wrapper;
        if (availabilityCallback != null) {
            CallbackRegistry registry = (CallbackRegistry) this.registry;
            synchronized (registry.callbacks) {
                wrapper = (CameraManagerAccess.AvailabilityCallbackWrapper) registry.callbacks.remove(availabilityCallback);
            }
        } else {
            // A null callback, or one that was never registered, leaves the wrapper null, and that
            // null is what gets passed to the system unregister call.
            wrapper = null;
        }
        if (wrapper != null) {
            // The wrapper's closed flag is set under the wrapper's own lock before it is
            // unregistered from the system.
            synchronized (wrapper.lock) {
                wrapper.closed = true;
            }
        }
        this.cameraManager.unregisterAvailabilityCallback(wrapper);
    }
}
