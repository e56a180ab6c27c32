// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class t9_2 {
    public static void W(t9_2 target, Activity activity, com.applovin.impl.sdk.j_2 sdk, View view) {
    }
}
