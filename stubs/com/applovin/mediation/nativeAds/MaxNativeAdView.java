// Stand-in for AppLovin MAX's native ad view (not served by any registry), with the R8-named click
// handler the shared ClickListener calls. No ad is shown, so a click does nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
