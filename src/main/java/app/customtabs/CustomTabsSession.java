/*
 * Holds one session with a bound Custom Tabs service and sends named commands to it through
 * runCommand, together with the session's callback wrapper.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aidl.ICustomTabsCallback;
import aidl.ICustomTabsService;

public final class CustomTabsSession {
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;
    /**
     * Serializes the runCommand calls, so concurrent sendEvent callers reach the service one at a
     * time.
     */
    public final Object lock = new Object();
    public final ICustomTabsService service;

    @Nullable
    public final PendingIntent sessionId;

    public CustomTabsSession(ICustomTabsService iCustomTabsService, CustomTabsCallbackWrapper callbackWrapper, ComponentName componentName) {
        this.service = iCustomTabsService;
        this.callback = callbackWrapper;
        this.componentName = componentName;
        this.sessionId = null;
    }

    public final void sendEvent(@NonNull String str) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.sessionId;
        // The Bundle carries the session id only when one is present; otherwise an empty Bundle is
        // sent.
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        synchronized (this.lock) {
            try {
                // A RemoteException is swallowed, so a failed command is lost and the caller gets
                // no signal.
                this.service.runCommand(this.callback, str, bundle);
            } catch (RemoteException unused) {
            }
        }
    }
}
