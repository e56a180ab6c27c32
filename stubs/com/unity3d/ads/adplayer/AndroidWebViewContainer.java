// Stand-in for a Unity Ads internal under the name the code uses (Unity Ads is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public static boolean a(AndroidWebViewContainer target, View view, MotionEvent event) {
        return false;
    }
}
