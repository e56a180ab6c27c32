/*
 * Defers a call on a q1_2 instance: run() invokes q1_2.f when kind is 0 and q1_2.e for any other
 * kind value, negatives included.
 */
package dispatch;

import com.inmobi.media.q1_2;

public final class Q1DispatchRunnable implements Runnable {

    public final q1_2 target;

    public final int kind;

    public Q1DispatchRunnable(q1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                q1_2.f(target);
                break;
            default:
                q1_2.e(target);
                break;
        }
    }
}
