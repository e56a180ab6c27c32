/*
 * Defers one chosen action until whoever posts this Runnable runs it. The constructor fixes a
 * target object and a type code, and run() switches on that code to cast the target and call the
 * matching operation. Those operations include launching a coroutine in a fragment's lifecycle
 * scope, reopening a camera, and executing a pending session, processing or camera job. Both
 * fields are final, so the same instance runs the same branch each time it is posted.
 */
package app.bloodpressure.coroutines;



import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.C1;
import com.inmobi.media.Gb;
import com.inmobi.media.K5;
import com.inmobi.media.P;
import com.inmobi.media.R7;
import com.inmobi.media.R9;

import app.camera.CameraJob;
import cameraimpl.CameraImpl;
import cameraimpl.SessionManager;
import processing.ProcessingTask;
import androidx.core.util.Preconditions;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Runs one of several deferred actions on its target, selected by type. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); it fixes which class target must be.
     */
    public final int type;
    /**
     * Receiver of the chosen action, cast in run() according to type.
     */
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each type casts target to its own class, so type and target must be passed as a matching
     * pair; a mismatch throws ClassCastException here. Any type without its own case, including 1
     * and 22, reaches the default branch; the types whose cases stand in TaskRunnableLibraryCases
     * do nothing here.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                HomeFragment this$0 = (HomeFragment) this.target;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // lifecycleScope ties the HomeGuideCoroutine to the fragment's lifecycle, so it is
                // cancelled when that lifecycle is destroyed; DEFAULT start schedules it right
                // away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new HomeGuideCoroutine(this$0).run(continuation));
                return;
            }
            case 2: {
                CameraImpl.StateCallback.ScheduledReopen reopen = (CameraImpl.StateCallback.ScheduledReopen) this.target;
                // A reopen cancelled before this runnable executes is dropped without touching the
                // camera.
                if (!reopen.cancelled) {
                    // The camera's state field must still equal 7 when the reopen fires; otherwise
                    // checkState throws IllegalStateException.
                    Preconditions.checkState(reopen.this$1.this$0.state == 7, null);
                    // canOpenDirectly picks between a normal open and a forced open, and both are
                    // called with true.
                    if (reopen.this$1.canOpenDirectly()) {
                        reopen.this$1.this$0.tryOpenCamera(true);
                    } else {
                        reopen.this$1.this$0.tryForceOpenCamera(true);
                    }
                }
                return;
            }
            // Cases 3, 6 and 9 just execute the queued item they were handed.
            case 3:
                ((SessionManager.PendingOperation) this.target).execute();
                return;
            case 5:
                ((androidx.camera.core.f_2) this.target).a();
                return;
            case 6:
                ((ProcessingTask) this.target).execute();
                return;
            case 7: {
                CameraImpl.AvailabilityCallback callback = (CameraImpl.AvailabilityCallback) this.target;
                // Availability callbacks can arrive in any camera state; only state 4 leads to
                // retryOpen, and every other state ignores the notification.
                if (callback.this$0.state == 4) {
                    callback.this$0.retryOpen();
                }
                return;
            }
            case 9:
                ((CameraJob) this.target).execute();
                return;
            // These types are accepted but do nothing, so no cast of target happens for them.
            case 4: case 8: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 21: case 23:
                return;
            case 19:
                ((com.applovin.exoplayer2.ui.d_2) this.target).a();
                return;
            case 20:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.target);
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
                // Unlike the other library cases, this one expects target to be a Function0.
                P.b((Function0) this.target);
                return;
            case 28:
                R7.C((R7) this.target);
                return;
            // Negative codes and codes above 28 also land here, so their target must be castable
            // to R9.
            default:
                R9.a((R9) this.target);
                return;
        }
    }
}
