// Stand-in for AppLovin MAX's native ad (not served by any registry). No ad is ever loaded, so
// there is nothing in it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
