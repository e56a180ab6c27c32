// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class n3_2 {
    public static boolean b(n3_2 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(n3_2 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(n3_2 target, View view, MotionEvent event) {
        return false;
    }
}
