// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.ads.rendering;

import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends android.app.Activity {
    public static boolean a(InMobiAdActivity target, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity target, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity target, View view, MotionEvent event) {
        return false;
    }
}
