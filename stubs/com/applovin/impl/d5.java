// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl;

import java.util.List;

public class d5 {
    public static void c(d5 target, List list, app.customtabs.l_2 callback) {
    }
}
