/*
 * Defers a call on an l5_2 instance: run() invokes l5_2.z when kind is 0 and l5_2.x for any other
 * kind value, negatives included.
 */
package dispatch;

import com.inmobi.media.l5_2;

public final class L5DispatchRunnable implements Runnable {

    public final l5_2 target;

    public final int kind;

    public L5DispatchRunnable(l5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l5_2.z(target);
                break;
            default:
                l5_2.x(target);
                break;
        }
    }
}
