// Stand-in for an InMobi ad view under its R8 name (InMobi is not served). No ad is shown, so its
// click does nothing.
package com.inmobi.media;

import android.view.View;

public class y7_2 {
    public static void a(y7_2 target, X6 payload, View view) {
    }
}
