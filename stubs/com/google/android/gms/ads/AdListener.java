// Stand-in for Google Mobile Ads' AdListener (not served).
package com.google.android.gms.ads;

/** Hears what becomes of an ad request; the stand-in only ever reports a failure to load. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
