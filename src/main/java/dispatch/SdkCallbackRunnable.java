/*
 * Runnable that carries one untyped target and chooses among nine static calls by kind; the target
 * is cast to the parameter type of the chosen call only when run() executes.
 */
package dispatch;

import com.inmobi.media.X0;
import com.inmobi.media.b1_2;
import com.inmobi.media.j5_2;
import com.inmobi.media.k_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.z5_2;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.vungle.ads.c_2;

import flows.AdFlow;

import views.AdWebView;

public final class SdkCallbackRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public SdkCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 casts to k_2 but calls through X0, so in this branch the target's type
                // and the called class differ.
                X0.b((k_2) target);
                break;
            case 1:
                b1_2.a((b1_2) target);
                break;
            case 2:
                j5_2.d((j5_2) target);
                break;
            case 3:
                rc_2.a((rc_2) target);
                break;
            case 4:
                z5_2.a((z5_2) target);
                break;
            case 5:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target);
                break;
            case 6:
                AdFlow.Steps.finish((AdFlow) target);
                break;
            case 7:
                // Kind 7 goes through the nested c_2.b class; every value outside 0 to 7 falls to
                // AdWebView.release.
                c_2.b.f((c_2) target);
                break;
            default:
                AdWebView.release((AdWebView) target);
                break;
        }
    }
}
