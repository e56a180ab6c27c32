/*
 * Deferred call whose type picks the target and how payload is cast. Type 0 sends a
 * vertical-scroll event to a SessionCallback, types 1 and 2 pass native-ad or ad-request listeners
 * to gc_2.J and gc_2.H, and any other value goes to gc_2.M with a MaxAdListener.
 */
package app.customtabs;

import android.os.Bundle;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class VerticalScrollRunnable implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;
    public final Object payload;

    @Override 
    public final void run() {
        switch (type) {
            case 0:
                ((SessionCallback) target).onVerticalScrollEvent(flag, (Bundle) payload);
                return;
            case 1:
                gc_2.J(flag, (MaxNativeAdListener) target, (MaxAd) payload);
                return;
            case 2:
                gc_2.H(flag, (MaxAdRequestListener) target, (String) payload);
                return;
            default:
                gc_2.M(flag, (MaxAdListener) target, (MaxAd) payload);
                return;
        }
    }

    /**
     * Fixed at type 0; CustomTabsCallbackForwarder uses this constructor.
     */
    public VerticalScrollRunnable(SessionCallback customTabsCallbackBinderWrapperConnectionUnbinder, boolean flag, Bundle bundle) {
        this.type = 0;
        this.target = customTabsCallbackBinderWrapperConnectionUnbinder;
        this.flag = flag;
        this.payload = bundle;
    }

    /**
     * The arguments come in the order type, target, payload, flag. The caller must pair the type
     * with a target and payload of the types that run casts to, or run throws ClassCastException.
     */
    public VerticalScrollRunnable(int type, Object target, Object payload, boolean flag) {
        this.type = type;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }
}
