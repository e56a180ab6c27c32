// Stand-in for a Vungle ad view under its R8 name (Vungle is not served). No ad is shown, so its
// click does nothing.
package com.vungle.ads;

import android.view.View;

public class c_2 {
    public static void d(c_2 target, View view) {
    }
}
