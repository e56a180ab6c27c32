// Stand-in for an unknown native hook called last in SplashAct.onCreate (no known SDK provides
// it): it does nothing.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
