/*
 * Defers a call on an N6 instance: run() invokes N6.d when kind is 0 and N6.a for any other kind
 * value, negatives included.
 */
package dispatch;

import com.inmobi.media.N6;

public final class N6DispatchRunnable implements Runnable {

    public final N6 target;

    public final int kind;

    public N6DispatchRunnable(N6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                N6.d(target);
                break;
            default:
                N6.a(target);
                break;
        }
    }
}
