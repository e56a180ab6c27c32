/*
 * Binder death hook for one session. When the remote process behind the session's binder dies,
 * binderDied asks the enclosing service of CustomTabsService$a to clean up that session.
 */
package app.customtabs;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsService$a;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$a service;
    public final SessionHandle session;

    @Override 
    public final void binderDied() {
        CustomTabsService$a service = this.service;
        SessionHandle session = this.session;
        service.this$0.cleanUpSession(session);
    }

    public SessionDeathRecipient(CustomTabsService$a customTabsServiceCompatHelper, SessionHandle sessionHandle) {
        this.service = customTabsServiceCompatHelper;
        this.session = sessionHandle;
    }
}
