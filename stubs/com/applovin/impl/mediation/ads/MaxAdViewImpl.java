// Stand-in for an AppLovin MAX internal under the name the code uses (AppLovin is not served):
// its runnable case in the shared dispatcher does nothing, since no ad is ever loaded.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl view) {
    }
}
