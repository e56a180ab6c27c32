/*
 * Forwards touches on a view to one of two static handlers chosen by mode, passing the stored
 * target with the view and event; the handler's boolean becomes the listener's consumed result.
 */
package app.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.n3_2;

public final class SecondaryTouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public SecondaryTouchDispatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 needs an InMobiAdActivity target and every other value needs n3_2, or the cast
        // throws on the first touch.
        switch (mode) {
            case 0:
                return InMobiAdActivity.b((InMobiAdActivity) this.target, view, motionEvent);
            default:
                return n3_2.c((n3_2) this.target, view, motionEvent);
        }
    }
}
