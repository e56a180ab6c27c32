// Stand-in for an internal class of the AppLovin SDK (not served), under the obfuscated name the merged runnable app/heartrate/HeartRateTextRunnable calls: no ad is shown, so it does nothing.
package com.applovin.impl.adview;

public final class a_2 {
    /** The ad view's countdown tick; with no ad shown there is nothing to update. */
    public static void f(a_2 adView, int value) {
    }
}
