/*
 * Routes one untyped target to one of twenty-three calls chosen by kind, casting the target only
 * inside run(), so a wrong pairing shows up as a ClassCastException when the runnable executes,
 * not at construction.
 */
package dispatch;

import android.content.Context;
import android.webkit.WebView;

import com.inmobi.media.N6;
import com.inmobi.media.Nb;
import com.inmobi.media.R3;
import com.inmobi.media.S1;
import com.inmobi.media.l2_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.q5_2;
import com.inmobi.media.u6_2;
import com.inmobi.media.y7_2;
import com.inmobi.media.z5_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.tenjin.android.store.TenjinDatasource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.b_2;

import java.lang.ref.WeakReference;
import java.util.List;

import adsdk.SdkController;

import flows.AdFlow;
import flows.LoadFlow;
import flows.PayloadHandler;

import payloads.AdPayload;

import views.AdWebView;

public final class UnityCallbackRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public UnityCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any value outside 0 to 21, negatives included, falls to AdWebView.refresh.
        switch (kind) {
            case 0:
                N6.b((N6) target);
                break;
            case 1:
                // Kinds 1, 3, 4 and 8 take a target that is not an instance of the called class: a
                // Context, a WebView, a List and a WeakReference respectively.
                Nb.d((Context) target);
                break;
            case 2:
                R3.a((R3) target);
                break;
            case 3:
                S1.a((WebView) target);
                break;
            case 4:
                // The List is cast as a raw type, so its element type is not checked here.
                l2_2.a((List) target);
                break;
            case 5:
                q1_2.c((q1_2) target);
                break;
            case 6:
                q5_2.b((q5_2) target);
                break;
            case 7:
                u6_2.a((u6_2) target);
                break;
            case 8:
                y7_2.b((WeakReference) target);
                break;
            case 9:
                z5_2.b((z5_2) target);
                break;
            case 10:
                // Kind 10 passes an InMobiUserDataModel to a static method of
                // InMobiUnifiedIdService, so the target is the data, not the service.
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                break;
            case 11:
                TenjinDatasource.d((TenjinDatasource) target);
                break;
            case 12:
                BiddingBaseManager.a((BiddingBaseManager) target);
                break;
            case 13:
                LoadOperationState.a((LoadOperationState) target);
                break;
            case 14:
                ShowOperationState.c((ShowOperationState) target);
                break;
            case 15:
                BannerView.a((BannerView) target);
                break;
            // Kind 16 is the only branch that calls an instance method on the target, running the
            // listener's onInitializationComplete on whatever thread runs this Runnable.
            case 16:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                break;
            case 17:
                PayloadHandler.handle((AdPayload) target);
                break;
            case 18:
                AdFlow.Steps.begin((AdFlow) target);
                break;
            case 19:
                // This b_2 is the com.vungle.ads class, not the com.inmobi.media b_2 used
                // elsewhere in this package.
                b_2.b((b_2) target);
                break;
            case 20:
                LoadFlow.Actions.proceed((LoadFlow) target);
                break;
            case 21:
                SdkController.notifyComplete((SdkController) target);
                break;
            default:
                AdWebView.refresh((AdWebView) target);
                break;
        }
    }
}
