// Stand-in for an InMobi ad view under its R8 name (InMobi is not served). No ad is shown, so its
// click does nothing.
package com.inmobi.media;

import android.view.View;

public class Z7 {
    public static void a(Z7 target, View view) {
    }
}
