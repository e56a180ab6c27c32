/*
 * Runs one of many small deferred actions for camera, fragment, profile installer, database, work
 * and ad SDK code, picked by caseId and fed through two untyped slots. A creator packs a case
 * number, a receiver and one value into the constructor and posts the object to a handler or
 * executor. Later, run() casts both slots to the types that case expects and makes one call or a
 * short sequence of calls. The three fields are final and set only in the constructor.
 */
package app.heartrate;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.widget.ImageView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.fragment.app.m0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import blood.heartrate.bloodsugar.blood.databinding.FragmentHeartRateMeterBinding;
import app.click.MultiTaskRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import m5.l_2$a;
import m5.l_2$b;
import app.camera.d1_2;
import app.camera.s0_2;

/**
 * The library cases (1 to 28 and the default: CameraX, fragment, profileinstaller, Room, WorkManager,
 * AppLovin, Facebook internals) that R8 merged into DispatchRunnable with the heart-rate meter's
 * camera binding, moved aside: nothing in the program runs them, and they reach members the served
 * libraries keep private. Stays out of the build.
 */
public final class DispatchRunnableLibraryCases implements Runnable {
    /**
     * Picks the branch in run(); any value outside 1 to 28 falls to the default, which expects a
     * String and an app event.
     */
    public final int caseId;
    /**
     * Receiver of the action; its runtime type must match the cast of the chosen case, or run()
     * fails with ClassCastException.
     */
    public final Object target;
    /**
     * Second input of the action, cast per case; case 15 does not read it.
     */
    public final Object argument;

    /**
     * Stores the three values as given, with no checks; a wrong pairing only shows when run()
     * casts them.
     */
    public DispatchRunnableLibraryCases(int caseType, Object object, Object value) {
        this.caseId = caseType;
        this.target = object;
        this.argument = value;
    }

    /**
     * Does the whole action on the calling thread and keeps no result, so callers see the outcome
     * only through each case's side effects.
     */
    @Override
    public final void run()
    {
        switch (caseId) {
            case 1:
                ((s2.f_2) this.target).b((s2.m_2) this.argument);
                return;
            case 2: {
                i2.r_2 camera = (i2.r_2) this.target;
                String useCaseId = (String) this.argument;
                // getClass() throws NullPointerException when the camera is null, before the text
                // "Use case <id> INACTIVE" is built and passed to s.
                camera.getClass();
                camera.s("Use case " + useCaseId + " INACTIVE");
                camera.b_5.e(useCaseId);
                camera.K();
                return;
            }
            case 3: {
                j2.f_2.c_2 callbackWrapper = (j2.f_2.c_2) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.argument;
                // Forwards the session to the wrapped callback a on whatever thread runs this
                // object.
                callbackWrapper.a.onActive(cameraCaptureSession);
                return;
            }
            case 4: {
                j2.s_2.b_2 stateCallback = (j2.s_2.b_2) this.target;
                CameraDevice cameraDevice = (CameraDevice) this.argument;
                stateCallback.a.onDisconnected(cameraDevice);
                return;
            }
            case 5: {
                j2.x_2.a_2 availabilityCallback = (j2.x_2.a_2) this.target;
                String cameraId = (String) this.argument;
                availabilityCallback.b.onCameraUnavailable(cameraId);
                return;
            }
            case 6: {
                s0_2.c_2 surfaceProvider = (s0_2.c_2) this.target;
                d1_2 surfaceRequest = (d1_2) this.argument;
                s0_2.b_2 defaults = s0_2.t;
                // Passes the surface request to the provider's a.
                surfaceProvider.a(surfaceRequest);
                return;
            }
            case 7: {
                r2.w_2 processor = (r2.w_2) this.target;
                r2.w_2.b_2 request = (r2.w_2.b_2) this.argument;
                processor.getClass();
                // The callback is taken once, up front, so the same object receives either the
                // success result or the failure.
                r2.x_2 callback = request.b();
                try {
                    // A null from b() throws NullPointerException here; it is a RuntimeException,
                    // so it is reported through the callback as "Processing failed." like any
                    // other runtime fault.
                    request.b().getClass();
                    androidx.camera.core.d_2 result = processor.b(request);
                    // On success the callback and result go to the executor from u2.a_2.c() as
                    // case 11 of MultiTaskRunnable, so delivery happens on that executor and not
                    // here.
                    u2.a_2.c().execute(new MultiTaskRunnable(11, callback, result));
                } catch (ImageCaptureException e) {
                    r2.w_2.d(callback, e);
                } catch (OutOfMemoryError e) {
                    r2.w_2.d(callback, new ImageCaptureException("Processing failed due to low memory.", e));
                } catch (RuntimeException e) {
                    r2.w_2.d(callback, new ImageCaptureException("Processing failed.", e));
                }
                return;
            }
            case 8: {
                r2.i0_2 pipeline = (r2.i0_2) this.target;
                p2.h0_2.g request = (p2.h0_2.g) this.argument;
                p2.h0_2.e_2 listener = pipeline.f();
                // Both checks throw NullPointerException before the listener is told anything; the
                // request is only checked, not passed on.
                Objects.requireNonNull(listener);
                Objects.requireNonNull(request);
                listener.b();
                return;
            }
            case 9: {
                PreviewView$a surfaceProviderImpl = (PreviewView$a) this.target;
                d1_2 surfaceRequest = (d1_2) this.argument;
                // Delegates to the m field of the enclosing PreviewView reached through this$0.
                surfaceProviderImpl.this$0.m.a(surfaceRequest);
                return;
            }
            case 10: {
                androidx.camera.view.f_2 implementation = (androidx.camera.view.f_2) this.target;
                d1_2 surfaceRequest = (d1_2) this.argument;
                d1_2 current = implementation.h;
                // Clears h and g only when the finished request is the one still held, compared by
                // identity, so a later request that replaced it keeps its state.
                if (current != null && current == surfaceRequest) {
                    implementation.h = null;
                    implementation.g = null;
                }
                androidx.camera.view.c_2.a_2 listener = implementation.l;
                // The listener fires at most once per set: it is cleared right after the call, so
                // a second run finds null and skips it.
                if (listener != null) {
                    ((e3.g) listener).b();
                    implementation.l = null;
                }
                return;
            }
            case 11: {
                PreviewView.d_2 frameCallback = (PreviewView.d_2) this.target;
                ((SurfaceTexture) this.argument).getTimestamp();
                frameCallback.a();
                return;
            }
            case 12: {
                androidx.fragment.app.e_2.b_2 transitionInfo = (androidx.fragment.app.e_2.c_2) this.target;
                m0_2.b_2 operation = (m0_2.b_2) this.argument;
                // A null receiver or operation throws before a() is called.
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.a();
                if (androidx.fragment.app.t_2.H(2)) {
                    operation.toString();
                }
                return;
            }
            case 13: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();

                Handler handler;
                // On API 28 and later the handler comes from ProfileInstallerInitializer.b_2.a on
                // the main looper; older versions get a plain Handler on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay is 5000 to
                // 5999 ms; a draw of 250, for example, posts the task 5250 ms later.
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                // The task l5.c_2 gets the context and 0 and runs on the main thread once the
                // delay has passed.
                handler.postDelayed(new l5.c_2(context, 0), nextInt);
                return;
            }
            case 14: {
                m5.l_2 client = (m5.l_2) this.target;
                String[] tables = (String[]) this.argument;
                int companionValue = l_2$b.c;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                m5.j_2 tracker = client.b;
                // Copies the table names so the observers receive their own array, not the
                // caller's.
                String[] copy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(copy, "tables");
                // Holds the lock on j for the whole walk; other code that locks j waits until
                // every wrapper has been told.
                synchronized (tracker.j) {
                    Iterator<Map.Entry<m5.j_2.c_2, m5.j_2.d_2>> it = tracker.j.iterator();
                    while (true) {
                        // The iterator from j is cast to d2.b_2.e_2 on each pass; the loop ends
                        // when it reports no next entry.
                        d2.b_2.e_2 entries = (d2.b_2.e_2) it;
                        if (!entries.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        m5.j_2.c_2 observer = (m5.j_2.c_2) entry.getKey();
                        m5.j_2.d_2 wrapper = (m5.j_2.d_2) entry.getValue();
                        observer.getClass();
                        // Observers of type l_2$a are skipped; every other observer's wrapper gets
                        // the copied table names through b.
                        if (!(observer instanceof l_2$a)) {
                            wrapper.b(copy);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
            case 15:
                a6.a_2.j(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 16: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                rc.a_2 innerFuture = (rc.a_2) this.argument;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Reading d and choosing how to complete f both happen under lock c, so d cannot
                // change between the two steps.
                synchronized (constraintTrackingWorker.c) {
                    // When d is set, f is completed with a new androidx.work.c_2.a_2.b_2 and
                    // innerFuture is left alone; otherwise f follows innerFuture through j.
                    if (constraintTrackingWorker.d) {
                        p6.c_2<androidx.work.c_2.a_2> future = constraintTrackingWorker.f;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        int constant = r6.a_2.a;
                        future.h(new androidx.work.c_2.a_2.b_2());
                    } else {
                        constraintTrackingWorker.f.j(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 17: {
                t6.e_2 owner = (t6.e_2) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                Handler handler = t6.e_2.g;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // Hands the bitmap to owner.c.b; a null owner or bitmap throws before that.
                owner.c.b(bitmap);
                return;
            }
            case 18:
                // Cases 18 to 26 each forward target and argument to one static helper of the ad
                // SDK, cast to the parameter types that helper takes; no result is kept.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 19:
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.e_2.b_2) this.argument);
                return;
            case 20:
                com.applovin.impl.sdk.j_2.l((com.applovin.impl.sdk.j_2) this.target, (String) this.argument);
                return;
            case 21:
                com.applovin.impl.sdk.j_2.o((com.applovin.impl.sdk.j_2) this.target,
                        (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 22:
                com.applovin.impl.sdk.j_2.i((com.applovin.impl.sdk.j_2) this.target,
                        (AppLovinSdkInitializationConfiguration) this.argument);
                return;
            case 23:
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) this.target,
                        (AppLovinBidTokenCollectionListener) this.argument);
                return;
            case 24:
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) this.target, (Long) this.argument);
                return;
            case 25:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target,
                        (AppLovinNativeAdImpl) this.argument);
                return;
            case 26:
                com.applovin.impl.sdk.q_2.a((com.applovin.impl.sdk.q_2) this.target, (GetTopicsRequest) this.argument);
                return;
            case 27: {
                ImageView imageView = (ImageView) this.target;
                // The Uri goes first and the view second, the reverse of the slot order.
                ImageViewUtils.e((Uri) this.argument, imageView);
                return;
            }
            case 28: {
                // Records which SDK kits are on the classpath as a bitmask and logs it when it changes
                Context context = (Context) this.target;
                com.facebook.appevents.g logger = (com.facebook.appevents.g) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(logger, "$logger");
                Bundle bundle = new Bundle();
                // The two arrays are parallel: entry i of kitKeys is the bundle key for the class
                // at entry i of kitClassNames, and both hold 11 entries.
                String[] kitClassNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] kitKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int index = 0;
                int bitmask = 0;
                while (true) {
                    int nextIndex = index + 1;
                    // Starts as found; a ClassNotFoundException turns it to 0, and only found
                    // classes get their key set to 1 in the bundle, so missing ones are left out
                    // rather than stored as 0.
                    int found = 1;
                    String className = kitClassNames[index];
                    String key = kitKeys[index];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                    } catch (ClassNotFoundException e) {
                        found = 0;
                    }
                    // Sets bit i for class i; if only the first and the tenth class load, for
                    // example, the mask is 1 | 512 = 513.
                    bitmask |= found << index;
                    // nextIndex reaches 11 after the class at index 10, which ends the loop, so
                    // the compare and the log happen once, after all 11 classes are checked.
                    if (nextIndex > 10) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The stored mask defaults to 0, so when no class loads the mask equals
                        // the default and nothing is written or logged; an unchanged mask on later
                        // runs is skipped the same way.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            // The mask is saved before the event is sent, so a send that fails is
                            // not repeated on a later run that finds the same mask.
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                            // The event is sent only when v9.a_2.b(logger) is false; any Throwable
                            // from f is handed to v9.a_2.a instead of leaving run().
                            if (!v9.a_2.b(logger)) {
                                try {
                                    logger.f("fb_sdk_initialize", null, bundle, true, m9.b_2.a());
                                } catch (Throwable e) {
                                    v9.a_2.a(logger, e);
                                }
                            }
                        }
                        return;
                    }
                    index = nextIndex;
                }
            }
            default: {
                // Every caseId without its own branch lands here, so target must then be a String
                // application id and argument an app event.
                String applicationId = (String) this.target;
                com.facebook.appevents.c_2 event = (com.facebook.appevents.c_2) this.argument;
                o9.a_2 dispatcher = o9.a_2.a;
                // Two guarded layers: the outer one covers the checks and list building under
                // o9.a_2, the inner one covers the send under o9.c_2, and each hands its Throwable
                // to v9.a_2.a with its own class.
                if (!v9.a_2.b(o9.a_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        o9.c_2 processor = o9.c_2.a;
                        // The single event is wrapped into a list by b.a_2.V before being passed
                        // on.
                        List list = b.a_2.V(event);
                        if (!v9.a_2.b(o9.c_2.class)) {
                            try {
                                o9.c_2.a.b(o9.c_2.a_2.CUSTOM_APP_EVENTS, applicationId, list);
                            } catch (Throwable e) {
                                v9.a_2.a(o9.c_2.class, e);
                            }
                        }
                    } catch (Throwable e) {
                        v9.a_2.a(o9.a_2.class, e);
                    }
                }
                return;
            }
        }
    }
}
