/*
 * One Runnable type stands in for twelve one-argument static calls: the constructor stores an
 * untyped target and a selector, and run() casts the target to the type that the selected call
 * needs.
 */
package dispatch;

import com.inmobi.media.b_2;
import com.inmobi.media.g8_2;
import com.inmobi.media.i1_2;
import com.inmobi.media.l5_2;
import com.inmobi.media.q5_2;
import com.inmobi.media.y7_2;
import com.inmobi.media.z5_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.unity3d.services.banners.view.ScarBannerContainer;

import java.lang.ref.WeakReference;

import adsdk.SdkController;

import requests.AdRequest;

import tasks.TaskRunner;

public final class ObjectDispatchRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public ObjectDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Values 0 through 10 each pick one call; anything else, such as 11 or a negative, falls
        // to TaskRunner.handleRun, so an out-of-range kind throws ClassCastException unless the
        // target really is a TaskRunner.
        switch (kind) {
            case 0:
                b_2.b((b_2) target);
                break;
            case 1:
                g8_2.a((g8_2) target);
                break;
            case 2:
                i1_2.a((i1_2) target);
                break;
            case 3:
                l5_2.A((l5_2) target);
                break;
            case 4:
                q5_2.a((q5_2) target);
                break;
            case 5:
                // Kind 5 is the only branch here whose target is a WeakReference rather than an
                // instance of the called class; the referent is not read in this method.
                y7_2.a((WeakReference) target);
                break;
            case 6:
                z5_2.c((z5_2) target);
                break;
            case 7:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                break;
            case 8:
                ScarBannerContainer.a((ScarBannerContainer) target);
                break;
            case 9:
                SdkController.notifyReady((SdkController) target);
                break;
            case 10:
                AdRequest.execute((AdRequest) target);
                break;
            default:
                TaskRunner.handleRun((TaskRunner) target);
                break;
        }
    }
}
