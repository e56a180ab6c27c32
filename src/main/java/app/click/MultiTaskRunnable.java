/*
 * Runs one of several two-argument actions picked by an id given at construction, so callers can
 * queue UI, camera, ad and analytics work as a Runnable. run() switches on the id, casts first and
 * second to the types that case needs and performs the action inline. Several cases change the
 * objects passed in rather than returning anything, such as a shared width holder, a listener
 * collection or a camera's attached use cases. Case 11 schedules a further instance with id 13 on
 * an executor taken from the request.
 */
package app.click;

import app.sugar.SugarHistoryFragment;

import app.actionmode.f_2;

import a3.i_2;
import a3.k_2;
import a3.o_2;
import a3.v_2;

import ai.healthtracker.android.base.view.DateIndicator;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.util.Pair;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import android.view.Surface;
import android.widget.TextView;


import com.applovin.impl.sdk.q_2;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;



import i2.q1_2;
import i2.r_2;
import i2.s_2;
import i2.t1_2;

import j2.x_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.d1_2;
import app.camera.h_2;
import app.camera.s0_2;

import r2.i0_2;
import r2.y_2;

import s2.h0_2;
import s2.k0_2;

import t2.n;

import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Two-argument counterpart of DispatchRunnable. caseId picks the action and fixes the casts of
 * first and second. Cases 17, 18, 22, 24 to 27 and the default stand in
 * MultiTaskRunnableLibraryCases; here an unlisted id does nothing.
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Fixed per instance. An id with no case in run() makes the instance a no-op.
     */
    public final int caseId;
    /**
     * Cast only in run(), so a wrong type fails there with ClassCastException, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns after its work, so cases never fall through.
        switch (this.caseId) {
            case 0:
                ((DateIndicator) this.first).updateLabelText((TextView) this.second);
                return;
            case 1:
                // Case 1 equalizes widths in two passes: first raise maxWidth.element to the
                // widest view, then set every view to that width. With widths 80, 120 and 95 and a
                // starting element of 0, all three become 120. A starting value above every width
                // acts as a floor and is applied to all views.
                List viewsList = (List) this.first;
                Ref.IntRef maxWidth = (Ref.IntRef) this.second;
                int ignoredFlag = SugarHistoryFragment.DEFAULT_FLAG;
                // A null list or holder fails here, before any view is touched.
                Intrinsics.checkNotNullParameter(viewsList, "$viewsList");
                Intrinsics.checkNotNullParameter(maxWidth, "$maxWidth");
                Iterator viewIterator = viewsList.iterator();
                while (viewIterator.hasNext()) {
                    TextView textView = (TextView) viewIterator.next();
                    // getWidth() reflects the last layout, so a view not yet laid out reports 0
                    // and does not raise the maximum.
                    if (textView.getWidth() > maxWidth.element) {
                        maxWidth.element = textView.getWidth();
                    }
                }
                Iterator resizeIterator = viewsList.iterator();
                while (resizeIterator.hasNext()) {
                    ((TextView) resizeIterator.next()).setWidth(maxWidth.element);
                }
                return;
            case 2:
                // Case 2 offers the capture result to every registered listener. Listeners whose
                // a() returns true are dropped; the rest stay for later results.
                i2.l_2.b_2 captureCallback = (i2.l_2.b_2) this.first;
                TotalCaptureResult result = (TotalCaptureResult) this.second;
                int ignoredCode = i2.l_2.b_2.c;
                captureCallback.getClass();
                // Matches are gathered in a set and removed after the loop, so the listener
                // collection is not changed while it is being iterated.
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
                // Case 3 detaches the listed use cases. Each one that b_5.d() reports present is
                // removed from b_5.a and its id is recorded. previewRemoved notes whether any
                // removed entry has class s0_2.
                r_2 camera = (r_2) this.first;
                List list = (List) this.second;
                camera.getClass();
                ArrayList arrayList = new ArrayList();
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
                // If nothing was removed, the case ends with no further calls.
                if (!arrayList.isEmpty()) {
                    camera.s(new StringBuilder("Use cases [").append(TextUtils.join(", ", arrayList))
                            .append("] now DETACHED for camera").toString());
                    if (previewRemoved != 0) {
                        camera.j.h.getClass();
                    }
                    camera.p();
                    // When b_5.c() is now empty, j.l.c is cleared; otherwise L() runs.
                    if (camera.b_5.c().isEmpty()) {
                        camera.j.l.c = false;
                    } else {
                        camera.L();
                    }
                    // When b_5.b() is empty, the code takes the closing path. Otherwise K() and
                    // D() run, and A() follows only while g_3 equals 4.
                    if (camera.b_5.b().isEmpty()) {
                        camera.j.j();
                        camera.D();
                        camera.j.q(false);
                        camera.o = camera.y();
                        camera.s("Closing camera.");
                        // The code from s_2.b(g_3) selects the step. For 1, the code checks that m
                        // is null and passes 1 to E. For 3 or 4, it passes 6 to E and calls q().
                        // For 2 and 6, it reaches the k.a() branch below. Any other value is only
                        // logged. For example, state 6 skips the log, falls out of the nested ifs
                        // and calls k.a().
                        int state = s_2.b(camera.g_3);
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3 && state != 4) {
                                    if (state != 6) {
                                        camera.s(new StringBuilder("close() ignored due to being in state: ").append(f_2.j(camera.g_3))
                                                .toString());
                                        return;
                                    }
                                } else {
                                    camera.E(6);
                                    camera.q();
                                    return;
                                }
                            }
                            // The k.a() result is read before 6 is passed to E. Only a true result
                            // goes on to require x() and call t().
                            boolean reopenCancelled = camera.k.a();
                            camera.E(6);
                            if (reopenCancelled) {
                                Preconditions.checkState(camera.x(), null);
                                camera.t();
                                return;
                            }
                            return;
                        }
                        // checkState throws IllegalStateException if m is still non-null.
                        Preconditions.checkState(camera.m == null, null);
                        camera.E(1);
                        return;
                    }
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
                // Case 4 fails with NullPointerException when the session's f is null, before q is
                // called with the listener.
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
                CallbackToFutureAdapter.Completer request = (CallbackToFutureAdapter.Completer) this.second;
                requestHandler.b(request);
                return;
            case 8:
                p2.b_2 imageReaderProxy = (p2.b_2) this.first;
                h0_2.a_2 onImageAvailableListener = (h0_2.a_2) this.second;
                // getClass() makes a null reader fail here, before the listener is invoked. The
                // listener receives the reader itself.
                imageReaderProxy.getClass();
                onImageAvailableListener.a(imageReaderProxy);
                return;
            case 9:
                // Case 9 calls a() on the current image and, when present, on the next one. A null
                // second argument is allowed.
                androidx.camera.core.f_2 currentImage = (androidx.camera.core.f_2) this.first;
                androidx.camera.core.f_2 nextImage = (androidx.camera.core.f_2) this.second;
                p2.a0_2.d_2 defaults = p2.a0_2.s;
                currentImage.a();
                if (nextImage != null) {
                    nextImage.a();
                    return;
                }
                return;
            case 10:
                Consumer resultConsumer = (Consumer) this.first;
                Surface surface = (Surface) this.second;
                int ignoredCount = d1_2.m;
                // Case 10 reports the surface to the consumer, wrapped in h_2 with code 3.
                resultConsumer.accept(new h_2(3, surface));
                return;
            case 11:
                r2.x_2 captureTask = (r2.x_2) this.first;
                androidx.camera.core.d_2 capturedImage = (androidx.camera.core.d_2) this.second;
                // Case 11: n.a() runs before anything else, and nothing more happens when
                // captureRequest.g_3 is true.
                y_2 captureRequest = (y_2) captureTask.e;
                captureRequest.getClass();
                n.a();
                if (!captureRequest.g_3) {
                    // Precondition: the request's c future must already be done; otherwise
                    // IllegalStateException is thrown with the given message.
                    Preconditions.checkState(captureRequest.c.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    captureRequest.a();
                    i0_2 takePictureRequest = captureRequest.a;
                    // Delivery is handed to the request's own executor as a new instance with id
                    // 13, rather than run inline.
                    takePictureRequest.a().execute(new MultiTaskRunnable(13, takePictureRequest, capturedImage));
                }
                return;
            case 12:
                r2.h0_2 requestManager = (r2.h0_2) this.first;
                y_2 finishedRequest = (y_2) this.second;
                // Case 12 removes the finished request from the manager's e collection.
                requestManager.e.remove(finishedRequest);
                return;
            case 13:
                i0_2 pictureRequest = (i0_2) this.first;
                androidx.camera.core.d_2 image = (androidx.camera.core.d_2) this.second;
                // Case 13 only checks that the request's d() and the image are non-null. Either
                // null throws NullPointerException.
                Objects.requireNonNull(pictureRequest.d());
                Objects.requireNonNull(image);
                return;
            case 14:
                k0_2 observable = (k0_2) this.first;
                k0_2.a_2 observer = (k0_2.a_2) this.second;
                // Case 14 unregisters the observer from the observable's a.
                observable.a.removeObserver(observer);
                return;
            case 15:
                k_2 surfaceProcessor = (k_2) this.first;
                d1_2 surfaceRequest = (d1_2) this.second;
                // Case 15 increments the processor's k counter, then calls d(true) and c() on the
                // renderer before reading its i, which becomes the texture name of the new
                // SurfaceTexture.
                surfaceProcessor.k++;
                o_2 renderer = surfaceProcessor.b_5;
                renderer.d(true);
                renderer.c();
                int textureId = renderer.i;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                // The buffer size is set to the request's size, for example 1920 by 1080. After
                // that, a Surface wraps the texture and is given to the request with executor d
                // and an i_2 built from the processor, texture and surface.
                surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
                Surface inputSurface = new Surface(surfaceTexture);
                surfaceRequest.a(inputSurface, surfaceProcessor.d, new i_2(surfaceProcessor, surfaceTexture, inputSurface));
                // Frame callbacks go to the processor on handler f, registered only after the
                // surface has been handed to the request.
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor, surfaceProcessor.f);
                return;
            case 16:
                v_2 processor = (v_2) this.first;
                // Case 16 requires the reference to hold a consumer by now. An empty reference
                // throws NullPointerException on accept.
                AtomicReference resultReference = (AtomicReference) this.second;
                processor.getClass();
                ((Consumer) resultReference.get()).accept(new p2.g(processor));
                return;
            case 19:
                com.applovin.impl.sdk.i_2.a((com.applovin.impl.sdk.i_2) this.first, (Activity) this.second);
                return;
            case 20:
                q_2.e((q_2) this.first, (List) this.second);
                return;
            case 21:
                // Case 21 first completes each per-request callback with its paired response, then
                // notifies every batch callback with the whole batch. Batch listeners therefore
                // run after all individual ones.
                ArrayList callbacks = (ArrayList) this.first;
                GraphRequestBatch requests = (GraphRequestBatch) this.second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requests, "$requests");
                Iterator pairIterator = callbacks.iterator();
                while (pairIterator.hasNext()) {
                    Pair pair = (Pair) pairIterator.next();
                    GraphRequest.Callback callback = (GraphRequest.Callback) pair.first;
                    Object response = pair.second;
                    // A null response fails here rather than reaching the callback.
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.onCompleted((GraphResponse) response);
                }
                Iterator requestCallbackIterator = requests.getCallbacks().iterator();
                while (requestCallbackIterator.hasNext()) {
                    GraphRequestBatch.Callback requestCallback = (GraphRequestBatch.Callback) requestCallbackIterator.next();
                    requestCallback.onBatchCompleted(requests);
                }
                return;
            case 23:
                AccessTokenAppIdPair persistedAppId = (AccessTokenAppIdPair) this.first;
                SessionEventsState appEvents = (SessionEventsState) this.second;
                String persistTag = AppEventQueue.class.getName();
                // Case 23 is skipped entirely while AppEventQueue is flagged as crashing. Any
                // Throwable from persisting is passed to handleThrowable and not rethrown.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(persistedAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                        AppEventStore.persistEvents(persistedAppId, appEvents);
                        return;
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, AppEventQueue.class);
                        return;
                    }
                }
                return;
            case 28:
                // Case 28: the entry's key is the handler, and the event is passed to it. The
                // entry's value is not read.
                Map.Entry entry = (Map.Entry) this.first;
                Event payload = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(payload);
                return;
        }
    }
}
