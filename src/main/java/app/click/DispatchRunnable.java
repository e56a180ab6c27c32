/*
 * Runs one deferred action chosen at construction, so a caller can pass work with up to three
 * arguments to an executor or handler as a plain Runnable. The constructor only stores the id and
 * the three objects. run() switches on the id, casts the objects and then makes one call or a
 * short sequence of calls. Most ids forward to a static method of an ad, camera or web-view
 * library class. Id 0 sets up a date indicator, and id 3 binds a surface request to a surface-view
 * callback.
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

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Map;


import org.json.JSONObject;

import app.camera.d1_2;
import app.camera.o0_2;



/**
 * Carries one of several deferred actions, chosen by caseId. The caseId fixes how first, second
 * and third are cast, so a mismatched argument type fails with ClassCastException only when run()
 * executes. There is no case 1. Cases 4, 5, 14, 21, 22 and the default stand in
 * DispatchRunnableLibraryCases; here an unlisted id does nothing.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run(). It is fixed for the life of the object, so one instance always
     * performs the same action.
     */
    public final int caseId;
    /**
     * Arguments in call order. Each is cast to the type its case expects only when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.caseId) {
            case 0:
                ((DateIndicator) this.first).setUpIndicator((TextView[]) this.second, (View[]) this.third);
                return;
            case 2:
                ((y_2) this.first).a((u_2) this.second, (Map.Entry) this.third);
                return;
            case 3:
                // Case 3: the three objects are the implementation, the incoming surface request
                // and the listener. The implementation's callback f holds the shared state updated
                // below, and its a() runs before any check.
                androidx.camera.view.d_2 implementation = (androidx.camera.view.d_2) this.first;
                d1_2 surfaceRequest = (d1_2) this.second;
                androidx.camera.view.c_2.a_2 listener = (androidx.camera.view.c_2.a_2) this.third;
                androidx.camera.view.d_2.b_2 callback = implementation.f;
                callback.a();
                // When the callback's i flag is set, the request is not kept: the flag is cleared,
                // b() is called on the request, the request's g_3 reference is set to null, and
                // nothing else runs.
                if (callback.i) {
                    callback.i = false;
                    surfaceRequest.b();
                    surfaceRequest.g_3.set(null);
                    return;
                }
                // Otherwise the callback records the request, the listener and the requested size,
                // and clears h before asking b() whether it can finish now.
                callback.c = surfaceRequest;
                callback.f = listener;
                Size size = surfaceRequest.b;
                callback.b = size;
                callback.h = false;
                // A true result ends the case. On false, the surface holder is given the requested
                // size, for example 1280 by 720, through setFixedSize.
                if (callback.b()) {
                    return;
                }
                o0_2.a("SurfaceViewImpl");
                callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
            case 6:
                // Cases 6 to 20 pass first, second and third in that order to a static method of
                // the named class. A null argument reaches the callee unchanged, because casting
                // null does not fail.
                d5.c((d5) this.first, (List) this.second, (l_2) this.third);
                return;
            case 7:
                gc_2.g((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 8:
                gc_2.y((MaxAdReviewListener) this.first, (String) this.second, (MaxAd) this.third);
                return;
            case 9:
                gc_2.l((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            case 10:
                g.r((g) this.first, (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 11:
                g.n((g) this.first, (ge_2) this.second, (Runnable) this.third);
                return;
            case 12:
                mg_2.g((mg_2) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 13:
                wq.a_2.d((wq.a_2) this.first, (f9_2) this.second, (q5_2) this.third);
                return;
            case 15:
                B9.a((B9) this.first, (T5) this.second, (JSONObject) this.third);
                return;
            case 16:
                Jb.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) this.third);
                return;
            case 17:
                ab_2.c((String) this.first, (Map) this.second, (fb) this.third);
                return;
            case 18:
                vc_2.a((AdConfig.WebAssetCacheConfig) this.first, (vc_2) this.second, (Context) this.third);
                return;
            case 19:
                w0_2.a((w0_2) this.first, (Function0) this.second, (Function1) this.third);
                return;
            case 20:
                WebView.a((WebView) this.first, (String) this.second, (ValueCallback) this.third);
                return;
        }
    }
}
