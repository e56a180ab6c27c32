// Stand-in for an InMobi ad view under its R8 name (InMobi is not served). No ad is shown, so its
// click does nothing.
package com.inmobi.media;

import android.view.View;

public class A6 {
    public static void a(A6 target, View view) {
    }
}
