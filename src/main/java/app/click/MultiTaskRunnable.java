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
 * Two-argument counterpart of DispatchRunnable. caseId picks the action and fixes the casts of
 * first and second, and an unlisted id runs the default branch.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int caseId;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                DateIndicator.updateLabelText((DateIndicator) this.first, (TextView) this.second);
                return;
            case 1:
                List viewsList = (List) this.first;
                a0_2 maxWidth = (a0_2) this.second;
                int ignoredFlag = l_2.f;
                j_2.f(viewsList, "$viewsList");
                j_2.f(maxWidth, "$maxWidth");
                // First pass finds the widest view. The holder's starting value is the lower
                // bound, so no view ends up narrower than it. The holder is shared and left at the
                // final width.
                Iterator viewIterator = viewsList.iterator();
                while (viewIterator.hasNext()) {
                    TextView textView = (TextView) viewIterator.next();
                    if (textView.getWidth() > maxWidth.b) {
                        maxWidth.b = textView.getWidth();
                    }
                }
                // Second pass gives every view that width. An empty list changes nothing.
                Iterator resizeIterator = viewsList.iterator();
                while (resizeIterator.hasNext()) {
                    ((TextView) resizeIterator.next()).setWidth(maxWidth.b);
                }
                return;
            case 2:
                i2.l_2.b_2 captureCallback = (i2.l_2.b_2) this.first;
                TotalCaptureResult result = (TotalCaptureResult) this.second;
                int ignoredCode = i2.l_2.b_2.c;
                captureCallback.getClass();
                // Listeners whose a(result) returns true are gathered first and removed after the
                // loop, so the collection is not changed while it is being iterated.
                HashSet hashSet = new HashSet();
                Iterator resultListenerIterator = captureCallback.a.iterator();
                while (resultListenerIterator.hasNext()) {
                    i2.l_2.c_2 resultListener = (i2.l_2.c_2) resultListenerIterator.next();
                    if (resultListener.a(result)) {
                        hashSet.add(resultListener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    captureCallback.a.removeAll(hashSet);
                    return;
                }
                return;
            case 3:
                r_2 camera = (r_2) this.first;
                List list = (List) this.second;
                camera.getClass();
                ArrayList arrayList = new ArrayList();
                // Only use cases that b_5 reports as attached are detached and logged.
                // previewRemoved records whether one of them was an s0_2.
                Iterator useCaseIterator = list.iterator();
                int previewRemoved = 0;
                while (useCaseIterator.hasNext()) {
                    r_2.f_2 useCaseInfo = (r_2.f_2) useCaseIterator.next();
                    if (camera.b_5.d(useCaseInfo.d())) {
                        camera.b_5.a.remove(useCaseInfo.d());
                        arrayList.add(useCaseInfo.d());
                        if (useCaseInfo.e() == s0_2.class) {
                            previewRemoved = 1;
                        }
                    }
                }
                // When nothing was detached, no camera state changes.
                if (!arrayList.isEmpty()) {
                    camera.s(b.c_2.f("Use cases [").append(TextUtils.join(", ", arrayList))
                            .append("] now DETACHED for camera").toString());
                    if (previewRemoved != 0) {
                        camera.j.h.getClass();
                    }
                    camera.p();
                    // If no use cases remain in c(), the flag c is cleared. Otherwise L() runs.
                    if (camera.b_5.c().isEmpty()) {
                        camera.j.l.c = false;
                    } else {
                        camera.L();
                    }
                    // With no use cases left in b(), the camera is closed. State 1 goes to E(1).
                    // States 3 and 4 go to E(6) and q(). States 2 and 6 go to E(6), and t()
                    // follows only if k.a() returned true. Any other state is logged and left
                    // unchanged.
                    if (camera.b_5.b().isEmpty()) {
                        camera.j.j();
                        camera.D();
                        camera.j.q(false);
                        camera.o = camera.y();
                        camera.s("Closing camera.");
                        int state = s_2.b(camera.g_3);
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3 && state != 4) {
                                    if (state != 6) {
                                        camera.s(b.c_2.f("close() ignored due to being in state: ").append(f_2.j(camera.g_3))
                                                .toString());
                                        return;
                                    }
                                } else {
                                    camera.E(6);
                                    camera.q();
                                    return;
                                }
                            }
                            boolean reopenCancelled = camera.k.a();
                            camera.E(6);
                            if (reopenCancelled) {
                                f4.g.g(null, camera.x());
                                camera.t();
                                return;
                            }
                            return;
                        }
                        f4.g.g(null, camera.m == null);
                        camera.E(1);
                        return;
                    }
                    // Some use cases remain, so the camera stays open. A() runs only when g_3 is
                    // 4.
                    camera.K();
                    camera.D();
                    if (camera.g_3 == 4) {
                        camera.A();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                t1_2 session = (t1_2) this.first;
                q1_2 listener = (q1_2) this.second;
                // Throws NullPointerException before q is called when the session has no f.
                Objects.requireNonNull(session.f);
                session.f.q(listener);
                return;
            case 5:
                ((j2.s_2.b_2) this.first).a.onOpened((CameraDevice) this.second);
                return;
            case 6:
                x_2.a_2 availabilityCallback = (x_2.a_2) this.first;
                String cameraId = (String) this.second;
                availabilityCallback.b.onCameraAvailable(cameraId);
                return;
            case 7:
                o2.a_2 requestHandler = (o2.a_2) this.first;
                k3.b_2.a_2 request = (k3.b_2.a_2) this.second;
                requestHandler.b(request);
                return;
            case 8:
                p2.b_2 imageReaderProxy = (p2.b_2) this.first;
                h0_2.a_2 onImageAvailableListener = (h0_2.a_2) this.second;
                imageReaderProxy.getClass();
                onImageAvailableListener.a(imageReaderProxy);
                return;
            case 9:
                androidx.camera.core.f_2 currentImage = (androidx.camera.core.f_2) this.first;
                androidx.camera.core.f_2 nextImage = (androidx.camera.core.f_2) this.second;
                p2.a0_2.d_2 defaults = p2.a0_2.s;
                currentImage.a();
                // Only the current image is required; nextImage may be null.
                if (nextImage != null) {
                    nextImage.a();
                    return;
                }
                return;
            case 10:
                f4.a_2 resultConsumer = (f4.a_2) this.first;
                Surface surface = (Surface) this.second;
                int ignoredCount = d1_2.m;
                resultConsumer.accept(new h_2(3, surface));
                return;
            case 11:
                r2.x_2 captureTask = (r2.x_2) this.first;
                androidx.camera.core.d_2 capturedImage = (androidx.camera.core.d_2) this.second;
                y_2 captureRequest = (y_2) captureTask.e;
                captureRequest.getClass();
                n.a();
                // Does nothing once the request's g_3 is set. Otherwise the image is handed to
                // case 13 on the take-picture request's own executor.
                if (!captureRequest.g_3) {
                    f4.g.g("onImageCaptured() must be called before onFinalResult()", captureRequest.c.isDone());
                    captureRequest.a();
                    i0_2 takePictureRequest = captureRequest.a;
                    takePictureRequest.a().execute(new MultiTaskRunnable(13, takePictureRequest, capturedImage));
                }
                return;
            case 12:
                r2.h0_2 requestManager = (r2.h0_2) this.first;
                y_2 finishedRequest = (y_2) this.second;
                // Drops the finished request from the manager's collection e.
                requestManager.e.remove(finishedRequest);
                return;
            case 13:
                i0_2 pictureRequest = (i0_2) this.first;
                androidx.camera.core.d_2 image = (androidx.camera.core.d_2) this.second;
                Objects.requireNonNull(pictureRequest.d());
                Objects.requireNonNull(image);
                return;
            case 14:
                k0_2 observable = (k0_2) this.first;
                k0_2.a_2 observer = (k0_2.a_2) this.second;
                observable.a.i(observer);
                return;
            case 15:
                k_2 surfaceProcessor = (k_2) this.first;
                d1_2 surfaceRequest = (d1_2) this.second;
                // The counter k grows by one for each surface request taken.
                surfaceProcessor.k++;
                o_2 renderer = surfaceProcessor.b_5;
                renderer.d(true);
                renderer.c();
                int textureId = renderer.i;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                // The texture's buffer size is set from the request, so frames match the requested
                // resolution.
                surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
                Surface inputSurface = new Surface(surfaceTexture);
                surfaceRequest.a(inputSurface, surfaceProcessor.d, new i_2(surfaceProcessor, surfaceTexture, inputSurface));
                // Requires f to be a Handler. Frame callbacks then arrive on that handler's
                // thread.
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor, surfaceProcessor.f);
                return;
            case 16:
                v_2 processor = (v_2) this.first;
                AtomicReference resultReference = (AtomicReference) this.second;
                processor.getClass();
                ((f4.a_2) resultReference.get()).accept(new p2.g(processor));
                return;
            case 17:
                e0_2 worker = (e0_2) this.first;
                rc.a_2 cancelFuture = (rc.a_2) this.second;
                // The future is cancelled, with interruption allowed, only when the worker's state
                // is a p6.a_2.b_2.
                if (worker.s.b_5 instanceof p6.a_2.b_2) {
                    cancelFuture.cancel(true);
                }
                return;
            case 18:
                List listenersList = (List) this.first;
                l6.h_2 tracker = (l6.h_2) this.second;
                j_2.f(listenersList, "$listenersList");
                j_2.f(tracker, "this$0");
                Iterator listenerIterator = listenersList.iterator();
                // Every listener in the captured list receives the tracker's current e.
                while (listenerIterator.hasNext()) {
                    ((j6.a_2) listenerIterator.next()).a(tracker.e);
                }
                return;
            case 19:
                com.applovin.impl.sdk.i_2.a((com.applovin.impl.sdk.i_2) this.first, (Activity) this.second);
                return;
            case 20:
                q_2.e((q_2) this.first, (List) this.second);
                return;
            case 21:
                ArrayList callbacks = (ArrayList) this.first;
                p_2 requests = (p_2) this.second;
                j_2.f(callbacks, "$callbacks");
                j_2.f(requests, "$requests");
                // Each pair's response goes to its own callback before the request-level callbacks
                // below are told the batch finished.
                Iterator pairIterator = callbacks.iterator();
                while (pairIterator.hasNext()) {
                    Pair pair = (Pair) pairIterator.next();
                    e9.l_2.b_2 callback = (e9.l_2.b_2) pair.first;
                    Object response = pair.second;
                    j_2.e(response, "pair.second");
                    callback.a((e9.q_2) response);
                }
                Iterator requestCallbackIterator = requests.f.iterator();
                while (requestCallbackIterator.hasNext()) {
                    p_2.a_2 requestCallback = (p_2.a_2) requestCallbackIterator.next();
                    requestCallback.a(requests);
                }
                return;
            case 22:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) this.first;
                com.facebook.appevents.c_2 appEvent = (com.facebook.appevents.c_2) this.second;
                String tag = com.facebook.appevents.d_2.a;
                // Skipped entirely when v9.a_2.b reports this class. Any Throwable is passed to
                // v9.a_2.a instead of propagating.
                if (!v9.a_2.b(com.facebook.appevents.d_2.class)) {
                    try {
                        j_2.f(accessTokenAppId, "$accessTokenAppId");
                        j_2.f(appEvent, "$appEvent");
                        n7.a_2 eventStore = com.facebook.appevents.d_2.c;
                        // The event is added while holding the store's lock. An id with no session
                        // entry is dropped.
                        synchronized (eventStore) {
                            com.facebook.appevents.o_2 sessionEvents = eventStore.c(accessTokenAppId);
                            if (sessionEvents != null) {
                                sessionEvents.a(appEvent);
                            }
                        }
                        ScheduledThreadPoolExecutor executor = com.facebook.appevents.g.c;
                        // The store is flushed at once only when the flush mode is not
                        // EXPLICIT_ONLY and its count is above d_2.b. Otherwise a single delayed
                        // run of d_2.f is scheduled 15 seconds out, and not again while one is
                        // pending.
                        if (com.facebook.appevents.g.a_2.b() != com.facebook.appevents.f_2.EXPLICIT_ONLY && com.facebook.appevents.d_2.c.b() > com.facebook.appevents.d_2.b) {
                            com.facebook.appevents.d_2.d(com.facebook.appevents.j_2.EVENT_THRESHOLD);
                            return;
                        } else {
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
            case 23:
                com.facebook.appevents.a_2 persistedAppId = (com.facebook.appevents.a_2) this.first;
                com.facebook.appevents.o_2 appEvents = (com.facebook.appevents.o_2) this.second;
                String persistTag = com.facebook.appevents.d_2.a;
                if (!v9.a_2.b(com.facebook.appevents.d_2.class)) {
                    try {
                        j_2.f(persistedAppId, "$accessTokenAppId");
                        j_2.f(appEvents, "$appEvents");
                        e_2.a(persistedAppId, appEvents);
                        return;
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
                if (!v9.a_2.b(g9.e_2.class)) {
                    try {
                        j_2.f(view, "$view");
                        j_2.f(viewTracker, "this$0");
                        // Only EditText views are passed on to b.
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
                        // The listener set is copied, so d works on a fixed snapshot.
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
                // Passes an empty float array.
                q9.f_2.a_2.c(queriedEvent, buttonText, new float[0]);
                return;
            case 27:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int ignoredValue = JobInfoSchedulerService.b;
                // false tells JobScheduler the job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 28:
                Map.Entry entry = (Map.Entry) this.first;
                vd.a_2 payload = (vd.a_2) this.second;
                ((vd.b_2) entry.getKey()).a(payload);
                return;
            default:
                Runnable runnable = (Runnable) this.first;
                bd.g.b_2 completion = (bd.g.b_2) this.second;
                // Success is reported with i(null) and failure with j(e). Only Exception is
                // caught, so Errors still propagate.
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
