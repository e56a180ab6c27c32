/*
 * Puts any of fifteen two-argument static calls behind one Runnable type: the constructor stores a
 * selector, a target and an argument, and run() casts both values to the types that the selected
 * call declares.
 */
package dispatch;

import android.content.Context;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.N6;
import com.inmobi.media.R9;
import com.inmobi.media.Y5;
import com.inmobi.media.i1_2;
import com.inmobi.media.k7_2;
import com.inmobi.media.o0_2;
import com.inmobi.media.u0_2;
import com.inmobi.media.w0_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.tenjin.android.store.QueueEvent;
import com.tenjin.android.store.TenjinDatasource;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.VungleError;

import java.lang.ref.WeakReference;
import java.util.Map;

import adsdk.SdkController;

import caching.AssetCache;

import requests.AdRequest;

import resources.Resource;

import results.AdResult;

import tasks.TaskRunner;

public final class TwoArgDispatchRunnable implements Runnable {

    public final Object target;
    public final Object arg;

    public final int kind;

    /**
     * Unlike the single-target runnables in this package, kind comes first here, so callers must
     * pass (kind, target, arg) in that order.
     */
    public TwoArgDispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds 0 through 13 each select one call; every other value reaches
        // TaskRunner.handleMessage, which needs a TaskRunner target and a String argument.
        switch (kind) {
            case 0:
                // The target slot does not always hold an instance of the called class: here it is
                // a Map, with a String as the argument.
                N6.a((Map) target, (String) arg);
                break;
            case 1:
                Y5.a((Y5) target, (Context) arg);
                break;
            case 2:
                i1_2.a((i1_2) target, (AdMetaInfo) arg);
                break;
            case 3:
                // w0_2 appears in different slots across branches: as the argument in kinds 3 and
                // 5, as the target in kinds 4 and 6, so a w0_2 must sit in the slot its kind
                // expects.
                o0_2.a((k7_2) target, (w0_2) arg);
                break;
            case 4:
                u0_2.a((w0_2) target, (WeakReference) arg);
                break;
            case 5:
                w0_2.a((Context) target, (w0_2) arg);
                break;
            case 6:
                w0_2.c((w0_2) target, (R9) arg);
                break;
            case 7:
                InMobiSdk.c((SdkInitializationListener) target, (String) arg);
                break;
            case 8:
                TenjinDatasource.c((TenjinDatasource) target, (QueueEvent) arg);
                break;
            case 9:
                BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) arg);
                break;
            case 10:
                // Kind 10 needs an Integer in the target slot rather than an instance of the
                // called class.
                Store.a((Integer) target, (String) arg);
                break;
            case 11:
                SdkController.reportError((SdkController) target, (VungleError) arg);
                break;
            case 12:
                AdRequest.Callbacks.deliver((AdRequest) target, (AdResult) arg);
                break;
            case 13:
                AssetCache.store((AssetCache) target, (Resource) arg);
                break;
            default:
                TaskRunner.handleMessage((TaskRunner) target, (String) arg);
                break;
        }
    }
}
