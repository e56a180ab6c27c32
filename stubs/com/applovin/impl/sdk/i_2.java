// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl.sdk;

import android.app.Activity;

public class i_2 {
    public static void a(i_2 target, Activity activity) {
    }
}
