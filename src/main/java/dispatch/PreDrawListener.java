/*
 * Pre-draw listener whose return value, which tells the view tree whether to go on with the
 * pending draw (true) or cancel it (false), comes straight from the selected handler: T2.a for
 * kind 0, AdViewTracker.handlePreDraw otherwise.
 */
package dispatch;

import android.view.ViewTreeObserver;

import com.inmobi.media.T2;

import adsdk.AdViewTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Object target;

    public final int kind;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                return T2.a((T2) target);
            default:
                return AdViewTracker.handlePreDraw((AdViewTracker) target);
        }
    }
}
