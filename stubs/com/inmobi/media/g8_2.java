// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;

public class g8_2 extends android.view.View {
    public g8_2(Context context) {
        super(context);
    }

    public static void c(g8_2 target, MediaPlayer player, int width, int height) {
    }
}
