/*
 * Bundles a q5_2 instance with two strings and defers a three-argument static call: run() passes
 * them in stored order, first before second, to q5_2.e for kind 0 or q5_2.d for any other kind.
 */
package dispatch;

import com.inmobi.media.q5_2;

public final class StringPairRunnable implements Runnable {

    public final q5_2 target;
    public final String first;
    public final String second;

    public final int kind;

    public StringPairRunnable(q5_2 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                q5_2.e(target, first, second);
                break;
            default:
                q5_2.d(target, first, second);
                break;
        }
    }
}
