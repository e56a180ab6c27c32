package app.bloodpressure.coroutines;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.work.CoroutineWorker;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.C1;
import com.inmobi.media.Gb;
import com.inmobi.media.K5;
import com.inmobi.media.P;
import com.inmobi.media.R7;
import com.inmobi.media.R9;

import app.camera.CameraJob;
import app.reflect.callable.Intrinsics;
import cameraimpl.CameraImpl;
import cameraimpl.SessionManager;
import capture.CaptureCallback;
import capture.CaptureFailure;
import coroutines.CoroutineBuilders;
import dispatch.DispatchRunnable;
import executors.DirectExecutor;
import functions.Function0;
import futures.CancellableFuture;
import helpers.ArrayUtils;
import invalidation.ChangeTracker;
import invalidation.InvalidationService;
import invalidation.MultiInstanceClient;
import invalidation.PendingQuery;
import listeners.ListenerRegistry;
import processing.ProcessingTask;
import receivers.ValueReceiver;
import runtime.RuntimeChecks;
import sync.GuardedDispatcher;
import tasks.DeferredTask;
import validation.StateChecks;

/** Runs one of several deferred actions on its target, selected by type. */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each type casts target to its own class, so type and target must be passed as a matching
     * pair; a mismatch throws ClassCastException here. Any type without its own case, including 1
     * and 22, reaches the default branch.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                HomeFragment this$0 = (HomeFragment) this.target;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.f(this$0, "this$0");
                CoroutineBuilders.launch(ArrayUtils.lifecycleScope(this$0), null, 0, new HomeGuideCoroutine(this$0, null), 3);
                return;
            }
            case 2: {
                CameraImpl.StateCallback.ScheduledReopen reopen = (CameraImpl.StateCallback.ScheduledReopen) this.target;
                // A cancelled reopen does nothing. Otherwise the camera must be in state 7 when
                // this runs, and checkState fails if it is not.
                if (!reopen.cancelled) {
                    StateChecks.checkState(null, reopen.this$1.this$0.state == 7);
                    if (reopen.this$1.canOpenDirectly()) {
                        reopen.this$1.this$0.tryOpenCamera(true);
                    } else {
                        reopen.this$1.this$0.tryForceOpenCamera(true);
                    }
                }
                return;
            }
            case 3:
                ((SessionManager.PendingOperation) this.target).execute();
                return;
            case 4:
                // Every registered capture callback gets its own new failure object.
                for (CaptureCallback callback : ((androidx.camera.core.impl.g) this.target).e) {
                    callback.onCaptureFailed(new CaptureFailure());
                }
                return;
            case 5:
                ((androidx.camera.core.f_2) this.target).a();
                return;
            case 6:
                ((ProcessingTask) this.target).execute();
                return;
            case 7: {
                CameraImpl.AvailabilityCallback callback = (CameraImpl.AvailabilityCallback) this.target;
                // Retries only while the camera is in state 4; any other state ignores this call.
                if (callback.this$0.state == 4) {
                    callback.this$0.retryOpen();
                }
                return;
            }
            case 8:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 9:
                ((CameraJob) this.target).execute();
                return;
            case 10: {
                DeferredTask task = (DeferredTask) this.target;
                // Skipped once the task has finished, so a late run cannot perform it a second
                // time.
                if (!task.finished) {
                    task.perform();
                }
                return;
            }
            case 11: {
                androidx.lifecycle.e0_2 owner = (androidx.lifecycle.e0_2) this.target;
                androidx.lifecycle.e0_2 instance = androidx.lifecycle.e0_2.k;
                Intrinsics.f(owner, "this$0");
                // ON_PAUSE is sent only when c is zero, and it sets d. ON_STOP also needs b at
                // zero and d set, so stop is never sent before pause has been recorded.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.h.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    owner.h.f(Lifecycle.Event.ON_STOP);
                    owner.f = true;
                }
                return;
            }
            case 12:
                androidx.profileinstaller.c_2.b((Context) this.target, new DirectExecutor(4), androidx.profileinstaller.c_2.a, false);
                return;
            case 13:
                RuntimeChecks.checkTarget(this.target);
                Intrinsics.f(null, "this$0");
                throw null;
            case 14: {
                MultiInstanceClient client = (MultiInstanceClient) this.target;
                Intrinsics.f(client, "this$0");
                try {
                    InvalidationService service = client.service;
                    // With no service nothing is registered. The client id is stored before the
                    // observer is added, and a missing observer throws instead of being skipped.
                    if (service != null) {
                        client.clientId = service.registerCallback(client.callback, client.name);
                        ChangeTracker tracker = client.tracker;
                        ChangeTracker.Observer observer = client.observer;
                        if (observer == null) {
                            Intrinsics.m("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                    }
                } catch (RemoteException e) {
                }
                return;
            }
            case 15: {
                PendingQuery query = (PendingQuery) this.target;
                Intrinsics.f(query, "this$0");
                throw null;
            }
            case 16:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 17:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            case 18: {
                GuardedDispatcher dispatcher = (GuardedDispatcher) this.target;
                ValueReceiver receiver = dispatcher.receiver;
                // Without a receiver no value is read. Release is in finally, so a receiver that
                // throws does not hold on to the permit.
                if (receiver != null) {
                    try {
                        dispatcher.semaphore.acquire();
                        receiver.receive(dispatcher.provider.currentValue());
                    } catch (InterruptedException e) {
                    } finally {
                        dispatcher.semaphore.release();
                    }
                }
                return;
            }
            case 19:
                ((com.applovin.exoplayer2.ui.d_2) this.target).a();
                return;
            case 20:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.target);
                return;
            case 21: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // Delivery is posted to the registry's executor rather than run on this thread.
                registry.executor.post(new DispatchRunnable(registry, 10));
                return;
            }
            case 23:
                ((com.google.android.material.timepicker.c_2) this.target).l();
                return;
            case 24:
                C1.a((C1) this.target);
                return;
            case 25:
                Gb.b((Gb) this.target);
                return;
            case 26:
                K5.b((K5) this.target);
                return;
            case 27:
                P.b((Function0) this.target);
                return;
            case 28:
                R7.C((R7) this.target);
                return;
            default:
                R9.a((R9) this.target);
                return;
        }
    }
}
