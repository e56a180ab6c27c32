/*
 * Defers a call on a w0_2 instance: kind 0 passes it to p0_2.a and any other kind to w0_2.d, so
 * the called class differs between the two branches.
 */
package dispatch;

import com.inmobi.media.p0_2;
import com.inmobi.media.w0_2;

public final class W1DispatchRunnable implements Runnable {

    public final w0_2 target;

    public final int kind;

    public W1DispatchRunnable(w0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                p0_2.a(target);
                break;
            default:
                w0_2.d(target);
                break;
        }
    }
}
