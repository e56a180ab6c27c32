/*
 * Client-side binder stub handed to the Custom Tabs service when a session is created; it forwards
 * the service's callbacks to a ClientCallback. Every void callback is posted to a main-looper
 * Handler, so the ClientCallback runs on the main thread in posting order. Only
 * extraCallbackWithResult runs directly on the calling binder thread, because its result must be
 * returned. A null ClientCallback turns every callback into a no-op.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aidl.ICustomTabsCallback;

public final class CustomTabsCallbackWrapper extends ICustomTabsCallback.Stub {
    public final ClientCallback callback;
    /**
     * The Handler is built on the main looper, so every Runnable posted below runs on the main
     * thread, whichever binder thread delivered the call.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public CustomTabsCallbackWrapper(ClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs synchronously on the binder thread rather than through the handler, since the returned
     * Bundle must go back to the caller. It returns null when no callback was given.
     */
    @Override
    public final Bundle extraCallbackWithResult(@NonNull String str, @Nullable Bundle bundle) throws RemoteException {
        ClientCallback clientCallback = this.callback;
        if (clientCallback == null) {
            return null;
        }
        return clientCallback.extraCallbackWithResult(str, bundle);
    }

    @Override
    public final void onMessageChannelReady(Bundle bundle) throws RemoteException {
        // The callback field is final, so a callback that was null at construction keeps every
        // notification dropped for the whole life of the wrapper.
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.onMessageChannelReady(bundle);
            }
        });
    }

    @Override
    public final void onPostMessage(String str, Bundle bundle) throws RemoteException {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.onPostMessage(str, bundle);
            }
        });
    }

    @Override
    public final void onRelationshipValidationResult(int relation, Uri uri, boolean result, @Nullable Bundle bundle) throws RemoteException {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.onRelationshipValidationResult(relation, uri, result, bundle);
            }
        });
    }

    @Override
    public final void extraCallback(String str, Bundle bundle) throws RemoteException {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.extraCallback(str, bundle);
            }
        });
    }

    @Override
    public final void onActivityResized(int height, int width, @Nullable Bundle bundle) throws RemoteException {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.onActivityResized(height, width, bundle);
            }
        });
    }

    /**
     * Unlike the other callbacks it declares no RemoteException, but it follows the same null
     * check and main-thread posting.
     */
    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CustomTabsCallbackWrapper.this.callback.onNavigationEvent(navigationEvent, bundle);
            }
        });
    }
}
