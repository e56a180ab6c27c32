/*
 * Runs one library step, chosen by caseId, on three untyped operands stored at construction. Each
 * case casts first, second and third to its own types, so wrong operands fail only when run is
 * called. A caseId with no branch of its own falls to the default, which reads all three operands
 * as File.
 */
package app.click;

import a3.u_2;
import a3.y_2;
import ai.healthtracker.android.base.view.DateIndicator;
import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;
import androidx.fragment.app.e_2;
import androidx.fragment.app.m0_2;
import bd.f_2;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.d5;
import com.applovin.impl.f9_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.ge_2;
import com.applovin.impl.mediation.g;
import com.applovin.impl.mg_2;
import com.applovin.impl.q5_2;
import com.applovin.impl.wq;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.B9;
import com.inmobi.media.Jb;
import com.inmobi.media.T5;
import com.inmobi.media.ab_2;
import com.inmobi.media.fb;
import com.inmobi.media.vc_2;
import com.inmobi.media.w0_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.unity3d.services.core.webview.WebView;
import app.customtabs.l_2;
import java.io.File;
import java.util.List;
import java.util.Map;
import m5.n;
import org.json.JSONObject;
import app.camera.d1_2;
import app.camera.o0_2;
import qf.d_2$a;
import qf.e_2$b;
import app.reflect.callable.j_2;

/**
 * The cases that R8 merged into DispatchRunnable and that cannot compile here, moved aside: 4
 * (fragment's internal SpecialEffectsController), 5 (an unreachable Room query-interceptor lambda
 * that ends in throw null) and 14 (firebase-common's package-private executor) reach members those
 * served libraries keep private; 21, 22 and the default call internals of a library this build cannot
 * identify (of.*, qf.*, sf.*, tf.*). Nothing in the program runs them. Stays out of the build.
 */
public final class DispatchRunnableLibraryCases implements Runnable {

    /**
     * Picks the branch in run. Every value other than 4, 5, 14, 21 and 22 reaches the default.
     */
    public final int caseId;
    /**
     * The operands, whose meaning depends on caseId.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnableLibraryCases(int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 4:
                List awaitingContainerChanges = (List) this.first;
                m0_2.b_2 operation = (m0_2.b_2) this.second;
                e_2 controller = (e_2) this.third;
                j_2.f(awaitingContainerChanges, "$awaitingContainerChanges");
                j_2.f(operation, "$operation");
                j_2.f(controller, "this$0");
                // The operation is removed from the waiting list before its effect is applied, and
                // only if it is still there. A second run for the same operation therefore does
                // nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    // The view comes from the operation's c and is checked with j_2.e before a is
                    // applied to it.
                    View mView = operation.c.mView;
                    m0_2.b_2.b_3 effect = operation.a;
                    j_2.e(mView, "view");
                    effect.a(mView);
                    return;
                }
                return;
            case 5:
                a6.a_2.j(this.first);
                q5.e_2 query = (q5.e_2) this.second;
                n queryInterceptorProgram = (n) this.third;
                j_2.f(null, "this$0");
                j_2.f(query, "$query");
                j_2.f(queryInterceptorProgram, "$queryInterceptorProgram");
                // Calls b on the query, then always throws, so this case never returns normally.
                query.b();
                throw null;
            case 14:
                ((f_2) this.first).b.execute(new y.f_2(26, (Runnable) this.second, (bd.g.b_2) this.third));
                return;
            case 21:
                of.b_2.a((of.b_2) this.first, (of.c_2) this.second, (of.a_2) this.third);
                return;
            case 22:
                d_2$a.a((qf.d_2) this.first, (sf.j_2) this.second, (tf.d_2) this.third);
                return;
            default:
                // Any unmatched caseId lands here. All three operands are cast to File, so an
                // operand that is not a File fails with ClassCastException.
                e_2$b.b((File) this.first, (File) this.second, (File) this.third);
                return;
        }
    }
}
