/*
 * Deferred call that picks its target by type. Type 0 fires a SessionCallback scroll-percentage
 * event, type 1 calls a method on the c field of an androidx.profileinstaller.b_2, and any other
 * value hands the listener, string and code to gc_2.c. The shared fields take their meaning from
 * type.
 */
package app.customtabs;

import android.os.Bundle;

import com.applovin.impl.gc_2;
import com.applovin.sdk.AppLovinPostbackListener;

public final class PostbackRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int code;
    public final Object payload;

    @Override 
    public final void run() {
        switch (type) {
            case 0:
                SessionCallback customTabsCallbackBinderWrapperConnectionUnbinder = (SessionCallback) this.target;
                int percentage = this.code;
                Bundle bundle = (Bundle) this.payload;
                customTabsCallbackBinderWrapperConnectionUnbinder.onGreatestScrollPercentageIncreased(percentage, bundle);
                return;
            case 1:
                androidx.profileinstaller.b_2 profileInstaller = (androidx.profileinstaller.b_2) this.target;
                int installerCode = this.code;
                Object installerData = this.payload;
                profileInstaller.c.b(installerCode, installerData);
                return;
            default:
                gc_2.c((AppLovinPostbackListener) target, (String) payload, code);
                return;
        }
    }

    /**
     * The arguments come in the order code, target, payload, type. CustomTabsCallbackForwarder
     * passes the scroll percentage as code, its SessionCallback as target, the Bundle as payload
     * and 0 as type.
     */
    public PostbackRunnable(int code, Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Sets type 2, which reaches the default branch of run.
     */
    public PostbackRunnable(AppLovinPostbackListener appLovinPostbackListener, String str, int code) {
        this.type = 2;
        this.target = appLovinPostbackListener;
        this.payload = str;
        this.code = code;
    }
}
