/*
 * Supplies ad signals to a SignalCollectorBase caller. Without a placement id, `collect` stores an
 * unsupported-operation message and counts the shared counter down. With one, `collectWithKey`
 * builds a plain AdRequest and asks Google Mobile Ads for QueryInfo in a matching format. The
 * result goes to a QueryInfoSignalCallback that wraps the counter, the shared SignalMap and the
 * error holder.
 */
package obvinia;

import android.content.Context;

import com.facebook.appevents.l_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.AdFormat2;

import results.SignalErrorHolder;

import signals.SignalCollectorBase;
import signals.SignalMap;
import signals.SignalRecorder;

public final class GmaScarSignalProvider extends SignalCollectorBase {
    /**
     * Shared with each SignalRecorder this provider creates, so results from separate requests
     * land in one map.
     */
    public SignalMap signalProvider;

    public GmaScarSignalProvider(SignalMap signalMap) {
        this.signalProvider = signalMap;
    }

    @Override // signals.SignalCollectorBase
    public final void collect(Context context, AdFormat2 adFormat2, l_2 counter, SignalErrorHolder signalErrorHolder) {
        signalErrorHolder.message = String.format("Operation Not supported: %s.", "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        // Decrements field `a` under the counter's lock; the call that brings it to zero or below
        // runs the Runnable held in `b`, if one is set.
        synchronized (counter) {
            int remaining = counter.a - 1;
            counter.a = remaining;
            if (remaining <= 0) {
                Runnable runnable = (Runnable) counter.b;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    @Override // signals.SignalCollectorBase
    public final void collectWithKey(Context context, String placementId, AdFormat2 adFormat2, l_2 counter, SignalErrorHolder signalErrorHolder) {
        AdRequest request = new AdRequest.Builder().build();
        QueryInfoSignalCallback queryInfoSignalCallback = new QueryInfoSignalCallback(placementId, new SignalRecorder<>(counter, this.signalProvider, signalErrorHolder));
        int ordinal = adFormat2.ordinal();
        // Maps the format's ordinal: 0 gives INTERSTITIAL, 1 gives REWARDED, and 2 or any higher
        // ordinal gives BANNER.
        QueryInfo.generate(context, ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? AdFormat.BANNER : AdFormat.BANNER : AdFormat.REWARDED : AdFormat.INTERSTITIAL, request, queryInfoSignalCallback);
    }
}
