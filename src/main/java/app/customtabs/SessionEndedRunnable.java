/*
 * Deferred call whose type picks the target. Type 0 ends a SessionCallback session, type 1 hands
 * the flag, MaxAdListener and MaxAd to gc_2.i, and any other value calls q5_2.a with the flag and
 * a String payload.
 */
package app.customtabs;

import android.os.Bundle;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.inmobi.media.q5_2;

public final class SessionEndedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    @Override 
    public final void run() {
        switch (type) {
            case 0:
                ((SessionCallback) target).onSessionEnded(flag, (Bundle) payload);
                return;
            case 1:
                gc_2.i(flag, (MaxAdListener) target, (MaxAd) payload);
                return;
            default:
                q5_2.a((q5_2) target, flag, (String) payload);
                return;
        }
    }

    /**
     * The arguments come in the order type, target, payload, flag. The forwarder passes 0, its
     * SessionCallback and the Bundle.
     */
    public SessionEndedRunnable(int type, Object target, Object payload, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Always type 1, the MaxAdListener branch.
     */
    public SessionEndedRunnable(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd) {
        this.type = 1;
        this.flag = flag;
        this.target = maxAdListener;
        this.payload = maxAd;
    }
}
