// Stand-in for an AppLovin MAX internal under the name the code uses (AppLovin is not served):
// its runnable case in the shared dispatcher does nothing, since no ad is ever loaded.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
    }

    public static void c(MaxAdPlacer placer, int position, java.util.Collection positions) {
    }
}
