/*
 * Forwards touches on a view to one of three static handlers chosen by mode, passing the stored
 * target with the view and event and returning the handler's consumed flag.
 */
package app.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.n3_2;

import host.TouchHost;

public final class TertiaryTouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public TertiaryTouchDispatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Modes other than 0 and 1, negatives included, go to TouchHost; the target's class must
        // match the branch taken or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                return InMobiAdActivity.d((InMobiAdActivity) this.target, view, motionEvent);
            case 1:
                return n3_2.d((n3_2) this.target, view, motionEvent);
            default:
                return TouchHost.handleTouch((TouchHost) this.target, view, motionEvent);
        }
    }
}
