/*
 * Wraps a Gb instance as a Runnable whose run() calls one of two static Gb methods: Gb.c when kind
 * is 0, Gb.a for every other kind value.
 */
package dispatch;

import com.inmobi.media.Gb;

public final class GbDispatchRunnable implements Runnable {

    public final Gb target;

    public final int kind;

    public GbDispatchRunnable(Gb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Gb.c(target);
                break;
            default:
                Gb.a(target);
                break;
        }
    }
}
