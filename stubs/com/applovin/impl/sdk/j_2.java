// Stand-in for an AppLovin MAX internal under the name the code uses (AppLovin is not served):
// its runnable case in the shared dispatcher does nothing, since no ad is ever loaded.
package com.applovin.impl.sdk;

public class j_2 {
    public static void h(j_2 target) {
    }
}
