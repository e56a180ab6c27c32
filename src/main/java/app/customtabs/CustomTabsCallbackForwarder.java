/*
 * Receives remote session callbacks on a binder thread and replays each one on the main thread by
 * posting a Runnable to a main-looper Handler. Each Runnable is built in its type-0 form, which
 * calls the matching SessionCallback method with the same arguments.
 */
package app.customtabs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import aidl.ICustomTabsCallbackV2;

public final class CustomTabsCallbackForwarder extends ICustomTabsCallbackV2.Stub {
    public final SessionCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CustomTabsCallbackForwarder(SessionCallback customTabsService) {
        this.callback = customTabsService;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int percentage, Bundle bundle) {
        this.handler.post(new PostbackRunnable(percentage, this.callback, bundle, 0));
    }

    @Override
    public final void onSessionEnded(boolean flag, Bundle bundle) {
        this.handler.post(new SessionEndedRunnable(0, this.callback, bundle, flag));
    }

    @Override
    public final void onVerticalScrollEvent(boolean flag, Bundle bundle) {
        this.handler.post(new VerticalScrollRunnable(this.callback, flag, bundle));
    }
}
