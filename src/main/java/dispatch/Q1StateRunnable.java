/*
 * Defers a call on a q1_2 instance: run() invokes q1_2.d when kind is 0 and q1_2.g for every other
 * kind value.
 */
package dispatch;

import com.inmobi.media.q1_2;

public final class Q1StateRunnable implements Runnable {

    public final q1_2 target;

    public final int kind;

    public Q1StateRunnable(q1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                q1_2.d(target);
                break;
            default:
                q1_2.g(target);
                break;
        }
    }
}
