/*
 * Forwards MediaPlayer video size changes, with the player and the new width and height, to one of
 * two static handlers; the stored View is cast to g8_2 for kind 0 and to n6_2 otherwise.
 */
package dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.g8_2;
import com.inmobi.media.n6_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final View target;

    public final int kind;

    public VideoSizeListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        switch (kind) {
            case 0:
                g8_2.c((g8_2) target, player, width, height);
                break;
            default:
                n6_2.a((n6_2) target, player, width, height);
                break;
        }
    }
}
