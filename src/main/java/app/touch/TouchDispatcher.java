/*
 * Forwards touches on a view to one of three static handlers chosen by mode, passing the stored
 * target with the view and event and returning whether the handler consumed it.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.n3_2;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    /**
     * Typed Object, so nothing ties it to mode; the cast in onTouch is the first place a wrong
     * pairing shows, as ClassCastException.
     */
    public final Object target;

    public TouchDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                return InMobiAdActivity.a((InMobiAdActivity) this.target, view, event);
            case 1:
                return n3_2.b((n3_2) this.target, view, event);
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, view, event);
        }
    }
}
