/*
 * Collects small one-step actions in one Runnable: a constructor stores a target and a kind, and
 * run performs the step for that kind. The steps include finishing a screen or clearing its tab
 * flags, refreshing menus and labels, releasing or closing camera-related objects, failing a
 * future with an error, starting a postponed fragment transition, and flushing the app event queue
 * under the crash shield. Each case returns straight after its step, so nothing runs after the
 * switch.
 */
package app.dispatch;

import a3.u_2;

import ai.healthtracker.android.base.activity.ResultAnimActivity;
import ai.healthtracker.android.base.view.FunItemViewKt;
import ai.healthtracker.android.bloodpressure.MainAct;
import ai.healthtracker.android.sugar.view.SugarIndicator;


import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.g;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;


import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.inmobi.ads.InMobiAudio;



import i2.l_2;
import i2.n1_2;

import java.util.ArrayList;


import app.camera.o0_2;
import app.camera.x0_2;

import r2.h0_2;

import s2.m_2;

/**
 * One Runnable whose work is picked by kind. run() casts target to the type its case expects, so a
 * target that does not match the kind throws ClassCastException when run, not when built. Kinds 0
 * to 28 have cases of their own (2, 5, 7, 19, 20, 22, 23 and 28 stand in
 * DispatchRunnableLibraryCases, and do nothing here). Any other value falls to the default and
 * casts target to InMobiAudio.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The no-op kinds never read this field, so it may be null for them. For the other kinds, a
     * cast lets null through, and a case that then calls a method on the target throws
     * NullPointerException.
     */
    public final Object target;

    // selects the action performed by run()
    public final int kind;

    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultAnimActivity resultAnimActivity = (ResultAnimActivity) this.target;
                int classInit = ResultAnimActivity.CLASS_INIT;
                // The navigation call comes first, while the activity has not yet been told to
                // finish.
                FunItemViewKt.navigateInResult();
                resultAnimActivity.finish();
                return;
            }
            case 1: {
                MainAct mainAct = (MainAct) this.target;
                int classInit = MainAct.CLASS_INIT;
                // Both tab flags are cleared in the same run, so neither is left set without the
                // other.
                mainAct.setTabLocked(false);
                mainAct.setTabPending(false);
                return;
            }
            case 3:
                SugarIndicator.updateLabels((SugarIndicator) this.target);
                return;
            case 4:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 6:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 8:
                ((l_2) this.target).s();
                return;
            case 9: {
                n1_2 session = (n1_2) this.target;
                ArrayList sessionSurfaces = n1_2.m;
                o0_2.a("ProcessingCaptureSession");
                session.a.d();
                return;
            }
            case 10: {
                DeferrableSurface surface = (DeferrableSurface) this.target;
                // ArrayList.remove(Object) drops the first equal entry from the static list that
                // case 9 also reads. When the surface is absent, the list is left unchanged.
                n1_2.m.remove(surface);
                return;
            }
            case 11:
                // Every callback in the list receives its own new instance rather than one shared
                // object.
                for (s2.f_2 callback : ((g) this.target).e) {
                    callback.b(new m_2.a_2());
                }
                return;
            case 12: {
                i2.t1_2 captureSession = (i2.t1_2) this.target;
                captureSession.q(captureSession);
                return;
            }
            case 13:
                ((androidx.camera.core.f_2) this.target).a();
                return;
            case 14: {
                androidx.camera.core.c_2 core = (androidx.camera.core.c_2) this.target;
                // Under the lock held in u, w is cleared. Any value in v is taken and cleared
                // before f receives it, so a queued value is passed to f only once per pending
                // entry.
                synchronized (core.u) {
                    core.w = null;
                    androidx.camera.core.d_2 pending = core.v;
                    if (pending != null) {
                        core.v = null;
                        core.f(pending);
                    }
                }
                return;
            }
            case 15: {
                h0_2 handler = (h0_2) this.target;
                // d is nulled before c() runs, so c() already sees the cleared field.
                handler.d = null;
                handler.c();
                return;
            }
            case 16:
                ((x0_2) this.target).close();
                return;
            case 17:
                ((CallbackToFutureAdapter.Completer) this.target).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 18:
                ((u_2) this.target).c();
                return;
            case 21:
                ((Fragment) this.target).startPostponedEnterTransition();
                return;
            // These kinds return without reading target, so no cast happens and any target,
            // including null, is accepted.
            case 2: case 5: case 7: case 19: case 20: case 22: case 23: case 28:
                return;
            case 24:
                MaxAdViewImpl.i((MaxAdViewImpl) this.target);
                return;
            case 25:
                com.applovin.impl.sdk.j_2.h((com.applovin.impl.sdk.j_2) this.target);
                return;
            case 26:
                MaxAdPlacer.b((MaxAdPlacer) this.target);
                return;
            case 27: {
                FlushReason reason = (FlushReason) this.target;
                String tag = AppEventQueue.class.getName();
                // The call is skipped when the crash shield reports this class. Any Throwable
                // goes to the crash shield instead of reaching the caller.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        AppEventQueue.flushAndWait(reason);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AppEventQueue.class);
                    }
                }
                return;
            }
            default:
                InMobiAudio.a((InMobiAudio) this.target);
        }
    }
}
