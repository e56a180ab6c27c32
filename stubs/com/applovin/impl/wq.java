// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void d(a_2 target, f9_2 ad, q5_2 listener) {
        }
    }
}
