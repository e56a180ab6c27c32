/*
 * Runs one library step, chosen by caseId, on two untyped operands set at construction. The cases
 * share no state: each casts first and second to its own types. Several cases wrap their work so
 * that a Throwable goes to v9.a_2.a instead of escaping run. Any caseId other than 17, 18, 22, 24,
 * 25, 26 and 27 reaches the default, which runs first as a Runnable and reports the outcome
 * through second.
 */
package app.click;

import app.sugar.l_2;
import app.actionmode.f_2;
import a3.i_2;
import a3.k_2;
import a3.o_2;
import a3.v_2;
import ai.healthtracker.android.base.view.DateIndicator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import bd.g$a;
import com.applovin.impl.sdk.q_2;
import com.facebook.appevents.e_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import e9.p_2;
import f6.e0_2;
import i2.q1_2;
import i2.r_2;
import i2.s_2;
import i2.t1_2;
import j2.x_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import app.camera.d1_2;
import app.camera.h_2;
import app.camera.s0_2;
import r2.i0_2;
import r2.y_2;
import s2.h0_2;
import s2.k0_2;
import t2.n;
import app.reflect.callable.a0_2;
import app.reflect.callable.j_2;

/**
 * The cases that R8 merged into MultiTaskRunnable and that cannot compile here, moved aside: 17
 * and 18 (WorkManager's WorkerWrapper and constraint trackers), 22, 24, 25 and 26 (Facebook's
 * AppEventQueue, codeless, in-app purchase and suggested-events internals), 27 (a static the served
 * JobInfoSchedulerService does not have) and the default (firebase-common's package-private
 * executor) reach members those served libraries keep private. Nothing in the program runs them.
 * Stays out of the build.
 */
public final class MultiTaskRunnableLibraryCases implements Runnable {

    /**
     * Chooses the branch in run. Unmatched values fall to the default rather than doing nothing.
     */
    public final int caseId;
    /**
     * The operands. Each case gives them its own meaning, and the default needs a Runnable and a
     * completion.
     */
    public final Object first;
    public final Object second;

    /**
     * Only stores the values. No cast happens until run, so a mismatched operand surfaces there.
     */
    public MultiTaskRunnableLibraryCases(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 17:
                e0_2 worker = (e0_2) this.first;
                rc.a_2 cancelFuture = (rc.a_2) this.second;
                // The future is cancelled, with interruption allowed, only when s.b_5 is a
                // p6.a_2.b_2. Otherwise the case returns without acting.
                if (worker.s.b_5 instanceof p6.a_2.b_2) {
                    cancelFuture.cancel(true);
                }
                return;
            case 18:
                List listenersList = (List) this.first;
                l6.h_2 tracker = (l6.h_2) this.second;
                j_2.f(listenersList, "$listenersList");
                j_2.f(tracker, "this$0");
                // Each listener, in list order, gets the same value read from tracker.e. An empty
                // list makes this case do nothing.
                Iterator listenerIterator = listenersList.iterator();
                while (listenerIterator.hasNext()) {
                    ((j6.a_2) listenerIterator.next()).a(tracker.e);
                }
                return;
            case 22:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) this.first;
                com.facebook.appevents.c_2 appEvent = (com.facebook.appevents.c_2) this.second;
                String tag = com.facebook.appevents.d_2.a;
                // The body is skipped entirely when v9.a_2.b returns true for the class. Any
                // Throwable inside goes to v9.a_2.a, so run returns normally either way.
                if (!v9.a_2.b(com.facebook.appevents.d_2.class)) {
                    try {
                        j_2.f(accessTokenAppId, "$accessTokenAppId");
                        j_2.f(appEvent, "$appEvent");
                        n7.a_2 eventStore = com.facebook.appevents.d_2.c;
                        // The lookup and the add both happen under the store's lock, so code that
                        // uses the same lock cannot run between them. A null result means the
                        // event is not added.
                        synchronized (eventStore) {
                            com.facebook.appevents.o_2 sessionEvents = eventStore.c(accessTokenAppId);
                            if (sessionEvents != null) {
                                sessionEvents.a(appEvent);
                            }
                        }
                        ScheduledThreadPoolExecutor executor = com.facebook.appevents.g.c;
                        // When a_2.b() is not EXPLICIT_ONLY and c.b() exceeds d_2.b, d runs at
                        // once with EVENT_THRESHOLD. In every other case the delayed path below is
                        // taken.
                        if (com.facebook.appevents.g.a_2.b() != com.facebook.appevents.f_2.EXPLICIT_ONLY && com.facebook.appevents.d_2.c.b() > com.facebook.appevents.d_2.b) {
                            com.facebook.appevents.d_2.d(com.facebook.appevents.j_2.EVENT_THRESHOLD);
                            return;
                        } else {
                            // Schedules f on d for 15 seconds ahead only while e is null. While e
                            // holds a scheduled task, no second one is added.
                            if (com.facebook.appevents.d_2.e == null) {
                                com.facebook.appevents.d_2.e = com.facebook.appevents.d_2.d.schedule(com.facebook.appevents.d_2.f, 15L, TimeUnit.SECONDS);
                                return;
                            }
                            return;
                        }
                    } catch (Throwable throwable) {
                        v9.a_2.a(com.facebook.appevents.d_2.class, throwable);
                        return;
                    }
                }
                return;
            case 24:
                View view = (View) this.first;
                g9.e_2 viewTracker = (g9.e_2) this.second;
                HashMap trackedViews = g9.e_2.g;
                // Same skip-and-report guard as case 22.
                if (!v9.a_2.b(g9.e_2.class)) {
                    try {
                        j_2.f(view, "$view");
                        j_2.f(viewTracker, "this$0");
                        // Only an EditText goes on to viewTracker.b. Any other view ends the case
                        // with no call.
                        if (!(view instanceof EditText)) {
                            return;
                        }
                        viewTracker.b(view);
                        return;
                    } catch (Throwable throwable) {
                        v9.a_2.a(g9.e_2.class, throwable);
                        return;
                    }
                }
                return;
            case 25:
                k9.e_2 purchaseManager = (k9.e_2) this.first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.second;
                k9.e_2.b_2 companion = k9.e_2.s;
                if (!v9.a_2.b(k9.e_2.class)) {
                    try {
                        j_2.f(purchaseManager, "this$0");
                        j_2.f(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        CopyOnWriteArraySet purchaseListeners = purchaseManager.r;
                        // The listeners are copied into a new list before d is called, so d works
                        // on the set as it stood at this point.
                        ArrayList listenerList = new ArrayList(purchaseListeners);
                        purchaseManager.d(listenerList, queryPurchaseHistoryRunnable);
                        return;
                    } catch (Throwable throwable) {
                        v9.a_2.a(k9.e_2.class, throwable);
                        return;
                    }
                }
                return;
            case 26:
                String queriedEvent = (String) this.first;
                String buttonText = (String) this.second;
                j_2.f(queriedEvent, "$queriedEvent");
                j_2.f(buttonText, "$buttonText");
                HashSet trackedEvents = q9.f_2.g;
                // Passes the event and button text, with an empty float array, to f_2.a_2.c.
                q9.f_2.a_2.c(queriedEvent, buttonText, new float[0]);
                return;
            case 27:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int ignoredValue = JobInfoSchedulerService.b;
                // Passing false as wantsReschedule tells the JobScheduler the job is done and
                // needs no retry.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            default:
                // Runs first on the calling thread. The completion's owner then gets i(null) on
                // success or j(e) when an Exception is thrown.
                Runnable runnable = (Runnable) this.first;
                bd.g.b_2 completion = (bd.g.b_2) this.second;
                try {
                    runnable.run();
                    ((g$a) completion).this$0.i(null);
                    return;
                } catch (Exception e) {
                    ((g$a) completion).this$0.j(e);
                    return;
                }
        }
    }
}
