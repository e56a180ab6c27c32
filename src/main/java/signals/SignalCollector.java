package signals;

import android.content.Context;

import app.ads.AdFormat2;

import com.facebook.appevents.l_2;

import results.SignalErrorHolder;

/** Interface for classes that collect ad request signals. */
public interface SignalCollector {

    /**
     * Allows the caller to collect ad request signals for a given ad type.
     *
     * @param context application context
     * @param adFormat ad format to be collected for
     * @param pendingCounter counter of pending collections
     * @param result signal output holder
     */
    void collect(Context context, final AdFormat2 adFormat,
                 final l_2 pendingCounter,
                 final SignalErrorHolder result);

    /**
     * Allows the caller to collect ad request signals for a given ad type with signal key.
     *
     * @param context application context
     * @param signalKey signal key
     * @param adFormat ad format to be collected for
     * @param pendingCounter counter of pending collections
     * @param result signal output holder
     */
    void collectWithKey(
            final Context context,
            final String signalKey,
            final AdFormat2 adFormat,
            final l_2 pendingCounter,
            final SignalErrorHolder result);


}
