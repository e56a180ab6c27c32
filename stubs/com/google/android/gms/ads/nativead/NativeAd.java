// Stand-in for Google Mobile Ads' NativeAd (not served): none is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** Hears of a native ad that was loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
