/*
 * Runs one of many unrelated library callbacks, chosen by type, against one untyped target. The
 * constructor only stores the pair. run casts target to whatever the chosen case needs, so a
 * target of the wrong class fails with ClassCastException only when run is called. Nothing is kept
 * between runs beyond the two final fields.
 */
package app.bloodpressure.coroutines;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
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

/**
 * The cases that R8 merged into TaskRunnable and that cannot compile here, moved aside: 11
 * (lifecycle's ProcessLifecycleOwner), 12 (profileinstaller), 14 (Room's multi-instance invalidation
 * client), 16 and 17 (WorkManager's CoroutineWorker and SystemAlarmDispatcher) and 23 (Material's time
 * picker) reach members those served libraries keep private; 13 and 15 are unreachable lambdas that end
 * in throw null; 4 names the CameraX capture-callback list under a type other than the one case 11 of
 * app.dispatch.DispatchRunnable gives it; 8, 10, 18 and 21 call internals of a library this build
 * cannot identify (21 through a dispatch.DispatchRunnable that no file holds). Nothing in the program
 * runs them. Stays out of the build.
 */
public final class TaskRunnableLibraryCases implements Runnable {
    /**
     * Picks the case in run. The switch has no default, so a value with no case, such as 9, makes
     * run return without doing anything.
     */
    public final int type;
    /**
     * The one receiver for every case, typed as Object so a single class can carry all of them.
     */
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order. Nothing is cast
     * or checked here.
     */
    public TaskRunnableLibraryCases(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 4:
                // Each callback that e yields gets onCaptureFailed with its own new
                // CaptureFailure, in iteration order. If e yields none, nothing is called.
                for (CaptureCallback callback : ((androidx.camera.core.impl.g) this.target).e) {
                    callback.onCaptureFailed(new CaptureFailure());
                }
                return;
            // Passes true as mayInterruptIfRunning, so a task that is already running may be
            // interrupted too.
            case 8:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 10: {
                DeferredTask task = (DeferredTask) this.target;
                // perform is skipped once finished is true, so running the case again after that
                // does nothing.
                if (!task.finished) {
                    task.perform();
                }
                return;
            }
            case 11: {
                androidx.lifecycle.e0_2 owner = (androidx.lifecycle.e0_2) this.target;
                androidx.lifecycle.e0_2 instance = androidx.lifecycle.e0_2.k;
                Intrinsics.f(owner, "this$0");
                // ON_PAUSE goes to h.f before the stop check below, so the d that check tests can
                // be the one just set here.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.h.f(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent only when b is also 0 and d is true. f is set after the event is
                // sent.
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
                // Calls checkTarget with the target, then always ends in a NullPointerException
                // from throw null.
                RuntimeChecks.checkTarget(this.target);
                Intrinsics.f(null, "this$0");
                throw null;
            case 14: {
                MultiInstanceClient client = (MultiInstanceClient) this.target;
                Intrinsics.f(client, "this$0");
                try {
                    // The service is read once into a local, so the null check and the call use
                    // the same reference. With no service, the case returns without registering.
                    InvalidationService service = client.service;
                    if (service != null) {
                        client.clientId = service.registerCallback(client.callback, client.name);
                        ChangeTracker tracker = client.tracker;
                        ChangeTracker.Observer observer = client.observer;
                        // A null observer stops the case with a throw, so the tracker never
                        // receives one. The clientId stored just above stays set.
                        if (observer == null) {
                            Intrinsics.m("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so run returns normally and no
                    // observer is added.
                    Log.w("MultiInstanceClient", "Cannot register invalidation callback", e);
                }
                return;
            }
            case 15: {
                PendingQuery query = (PendingQuery) this.target;
                Intrinsics.f(query, "this$0");
                // Like case 13, this case always throws and never returns.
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
                // With no receiver, the case returns without touching the semaphore.
                if (receiver != null) {
                    boolean acquired = false;
                    try {
                        // acquire blocks until a permit is free, so only as many runs as there are
                        // permits deliver a value at the same time.
                        dispatcher.semaphore.acquire();
                        // Set only after acquire returns, so finally releases only a permit that
                        // was really taken. An interrupted acquire leaves it false.
                        acquired = true;
                        receiver.receive(dispatcher.provider.currentValue());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so later code on this thread still sees it.
                        // No value is delivered in this case.
                        Thread.currentThread().interrupt();
                    } finally {
                        if (acquired) {
                            dispatcher.semaphore.release();
                        }
                    }
                }
                return;
            }
            case 21: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // Posts a DispatchRunnable of case 10 to the registry's executor instead of doing
                // the work here, so it runs on whatever thread that executor uses.
                registry.executor.post(new DispatchRunnable(registry, 10));
                return;
            }
            case 23:
                ((com.google.android.material.timepicker.c_2) this.target).l();
                return;
        }
    }
}
