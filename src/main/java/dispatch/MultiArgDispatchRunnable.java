/*
 * Holds five untyped arguments and an int selector so that either of two five-argument static
 * calls can run later as a Runnable; the arguments are cast to the required types only inside
 * run().
 */
package dispatch;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.inmobi.media.N1;
import com.inmobi.media.S1;
import com.inmobi.media.T1;

import adsdk.SdkController;

import deferred.Lazy;

import flows.InitCallback;

public final class MultiArgDispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final int kind;

    public MultiArgDispatchRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        // Kind 0 expects the slots to hold S1, N1, Handler, T1 and WebView in that order; any
        // other kind expects Context, String, SdkController, InitCallback and Lazy, so constructor
        // argument order must match the branch or the casts throw.
        switch (kind) {
            case 0:
                S1.a((S1) first, (N1) second, (Handler) third, (T1) fourth, (WebView) fifth);
                break;
            default:
                SdkController.initialize((Context) first, (String) second, (SdkController) third, (InitCallback) fourth, (Lazy) fifth);
                break;
        }
    }
}
