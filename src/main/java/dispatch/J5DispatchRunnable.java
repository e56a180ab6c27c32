/*
 * Defers a call on a j5_2 instance: run() invokes j5_2.e when kind is 0 and j5_2.c for any other
 * kind value, negatives included.
 */
package dispatch;

import com.inmobi.media.j5_2;

public final class J5DispatchRunnable implements Runnable {

    public final j5_2 target;

    public final int kind;

    public J5DispatchRunnable(j5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j5_2.e(target);
                break;
            default:
                j5_2.c(target);
                break;
        }
    }
}
