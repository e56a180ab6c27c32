/*
 * A Runnable whose run switches on kind, casts target to the type that case expects and performs
 * one action on it, so kind and target must be paired at construction or the cast throws
 * ClassCastException. A kind with no case does nothing. The cases share no state of their own;
 * each reads and changes only its target and the static fields it names. Several cases copy a
 * collection or re-check a field before acting, so a second run or a listener that changes the
 * collection does not disturb the current pass.
 */
package app.dispatch;

import a3.u_2;
import ai.healthtracker.android.base.activity.ResultAnimActivity;
import ai.healthtracker.android.base.view.FunItemViewKt;
import ai.healthtracker.android.bloodpressure.MainAct;
import ai.healthtracker.android.sugar.view.SugarIndicator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.t1_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.g;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.k_2;
import androidx.fragment.app.Fragment;
import ui.binding2.CameraPanelBinding;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.v_2;
import com.inmobi.ads.InMobiAudio;
import g7.e0_2;
import g7.i0_2;
import app.heartrate.HeartRateMeterFragment;
import i2.l_2;
import i2.n1_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONObject;
import app.camera.o0_2;
import app.camera.x0_2;
import r2.h0_2;
import s2.m_2;

/**
 * The cases that R8 merged into DispatchRunnable and that cannot compile here, moved aside: 5
 * (activity's ReportFullyDrawnExecutorImpl), 7 (appcompat's TooltipCompatHandler), 19 (core's
 * ActivityRecreator), 20 (emoji2), 22 (WorkManager's SystemAlarmDispatcher), 23 (Lottie's LottieTask)
 * and 28 (Facebook codeless indexing) reach members those served libraries keep private; 2 is the
 * heart-rate meter of another version, whose CameraPanelBinding the program's meter fragment does not
 * have. Nothing in the program runs them. Stays out of the build.
 */
public final class DispatchRunnableLibraryCases implements Runnable {
    /**
     * The object run works on; its required type is fixed by kind, not by this declaration.
     */
    public final Object target;

    // selects the action performed by run()
    public final int kind;

    /**
     * No checks are made here; a mismatched pair fails only when run is called.
     */
    public DispatchRunnableLibraryCases(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Hides the counter text and loading animation (View.GONE is 8) and shows the progress
            // layout and success animation (View.VISIBLE is 0). When binding is null the case does
            // nothing.
            case 2: {
                HeartRateMeterFragment heartRateMeterFragment = (HeartRateMeterFragment) this.target;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                CameraPanelBinding cameraPanelBinding = heartRateMeterFragment.binding;
                if (cameraPanelBinding != null) {
                    cameraPanelBinding.counterText.setVisibility(8);
                    cameraPanelBinding.loadingAnimation.setVisibility(8);
                    cameraPanelBinding.progressLayout.setVisibility(0);
                    cameraPanelBinding.successAnimation.setVisibility(0);
                }
                return;
            }
            // Runs the pending runnable at most once: c is cleared after the run, so a second run
            // finds null and returns. If the runnable throws, c is not cleared.
            case 5: {
                ComponentActivity.f_2 executor = (ComponentActivity.f_2) this.target;
                Runnable runnable = executor.c;
                if (runnable != null) {
                    runnable.run();
                    executor.c = null;
                }
                return;
            }
            case 7:
                ((t1_2) this.target).c(false);
                return;
            // Nothing happens for a finishing activity. On API 28 and up the case calls recreate
            // directly. Below that, the alternative path is tried only when the static fields
            // tested below allow it, and every other outcome ends in the plain recreate.
            case 19: {
                Activity activity = (Activity) this.target;
                int classInit = u3.a_2.b_5;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean isOs8 = sdkInt >= 28;
                    // stays false when the activity still has to be recreated the plain way
                    boolean handled = false;
                    if (isOs8) {
                        Class<?> androidXFragmentClass = u3.f_2.a;
                        activity.recreate();
                        handled = true;
                    } else {
                        Class<?> androidXFragmentClass = u3.f_2.a;
                        boolean isLegacy = sdkInt == 26 || sdkInt == 27;
                        // On API 26 and 27, f must be non-null; on every lower level f is not
                        // needed. Either way e or d must be non-null. Example: on API 27 with f
                        // null the test fails, handled stays false and the plain recreate runs.
                        if ((!isLegacy || u3.f_2.f != null) && (u3.f_2.e != null || u3.f_2.d != null)) {
                            try {
                                Object mActivityThread = u3.f_2.c.get(activity);
                                // Both values are read from the activity through c and b; if
                                // either is null, handled stays false and the plain recreate
                                // follows.
                                if (mActivityThread != null) {
                                    Object mToken = u3.f_2.b.get(activity);
                                    if (mToken != null) {
                                        Application mApplication = activity.getApplication();
                                        u3.f_2.a_2 mLifecycleCallbacks = new u3.f_2.a_2(activity);
                                        // The callbacks are registered before the recreate, and a
                                        // u3.d_2 built from the application and these callbacks is
                                        // posted to the main handler on success and on failure
                                        // alike.
                                        mApplication.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
                                        Handler mainHandler = u3.f_2.g;
                                        mainHandler.post(new u3.c_2(mLifecycleCallbacks, mActivityThread));
                                        try {
                                            if (isLegacy) {
                                                u3.f_2.f.invoke(mToken, mActivityThread, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable error) {
                                            u3.f_2.g.post(new u3.d_2(mApplication, mLifecycleCallbacks));
                                            throw error;
                                        }
                                        mainHandler.post(new u3.d_2(mApplication, mLifecycleCallbacks));
                                        handled = true;
                                    }
                                }
                            } catch (Throwable throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    // Reached when any step above was skipped or threw, so every non-finishing
                    // activity gets recreated one way or another.
                    if (!handled) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 20:
                ((k_2.b_2) this.target).c();
                return;
            case 22:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            // With d null nothing happens. A non-null a in d goes to every listener in task.a.
            // Otherwise b goes to every listener in task.b, or is logged when there are none. Each
            // list is copied under the task's lock, so a listener that changes the original list
            // during delivery causes no ConcurrentModificationException.
            case 23: {
                i0_2 task = (i0_2) this.target;
                g7.h0_2 result = task.d;
                if (result != null) {
                    Object value = result.a;
                    if (value != null) {
                        synchronized (task) {
                            for (e0_2 listener : new ArrayList<e0_2>(task.a)) {
                                listener.onResult(value);
                            }
                        }

                        return;
                    }
                    Throwable error = result.b;
                    synchronized (task) {
                        ArrayList<e0_2> failureListeners = new ArrayList<e0_2>(task.b);
                        if (failureListeners.isEmpty()) {
                            s7.c_2.c("Lottie encountered an error but no failure listener was added:", error);
                            return;
                        }

                        Iterator<e0_2> iterator = failureListeners.iterator();
                        while (iterator.hasNext()) {
                            e0_2 listener = iterator.next();
                            listener.onResult(error);
                        }
                    }

                    return;
                }
                return;
            }
            // The target is the application id; for "123" the path is "123/app_indexing_session".
            // The whole body is skipped when v9.a_2.b returns true for the class, and any
            // throwable inside goes to v9.a_2.a with that class.
            case 28: {
                String applicationId = (String) this.target;
                h9.g tag = h9.b_2.a;
                String emulatorFlag = "0";
                if (!v9.a_2.b(h9.b_2.class)) {
                    try {
                        String SERVER_ADDRESS = e9.l_2.j;
                        String path = String.format(Locale.US, "%s/app_indexing_session",
                                Arrays.copyOf(new Object[]{applicationId}, 1));
                        e9.l_2 request = e9.l_2.c_2.h(null, path, null, null);
                        Bundle param = request.d;
                        // The request's own bundle is reused when present, so the parameters it
                        // already holds are kept alongside the two added below.
                        if (param == null) {
                            param = new Bundle();
                        }
                        Context context = e9.k_2.a();
                        com.facebook.internal.a_2 attributionIdentifiers = com.facebook.internal.a_2.f;
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
                        // The extinfo array keeps a fixed order: device model, identifiers.a() or
                        // an empty string, "0", then "1" or "0" from m9.c_2.c(), then language and
                        // country joined by an underscore, such as "en_US".
                        JSONArray extInfoArray = new JSONArray();
                        String model = Build.MODEL;
                        extInfoArray.put(model == null ? "" : model);
                        if ((identifiers == null ? null : identifiers.a()) != null) {
                            extInfoArray.put(identifiers.a());
                        } else {
                            extInfoArray.put("");
                        }

                        extInfoArray.put("0");
                        extInfoArray.put(m9.c_2.c() ? "1" : emulatorFlag);
                        v_2 utility = v_2.a;
                        Locale locale = null;
                        // A failure to read the locale from the app's resources, or a null locale,
                        // falls back to Locale.getDefault().
                        try {
                            locale = e9.k_2.a().getResources().getConfiguration().locale;
                        } catch (Exception e) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        param.putString("device_session_id", h9.b_2.a());
                        param.putString("extinfo", extInfo);
                        request.d = param;
                        JSONObject response = request.c().b;
                        AtomicBoolean indexingEnabled = h9.b_2.f;
                        // The flag is true only when a response object exists and its
                        // is_app_indexing_enabled field is true; a missing field counts as false.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        // When the flag is off d is cleared; when it is on, the manager in c has
                        // its c called, if it exists.
                        if (!indexingEnabled.get()) {
                            h9.b_2.d = null;
                        } else {
                            h9.f_2 indexingManager = h9.b_2.c;
                            if (indexingManager != null) {
                                indexingManager.c();
                            }
                        }
                        // Reset on both branches, but not when an exception is thrown earlier,
                        // because the catch skips this line.
                        h9.b_2.g = false;
                    } catch (Throwable th) {
                        v9.a_2.a(h9.b_2.class, th);
                    }
                }
                return;
            }
        }
    }
}
