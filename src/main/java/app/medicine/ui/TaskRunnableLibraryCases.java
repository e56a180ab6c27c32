/*
 * Runs one of many small deferred actions for camera, fragment, lifecycle, font, work, strict
 * mode, event logging and ad SDK code, picked by type. Each instance carries a case number, a
 * receiver and one value; run() casts the two slots to what the case needs and makes the call.
 * Several cases wrap a call so that a follow-up step still happens when the call throws, such as
 * reporting completion, scheduling the next task or completing a future.
 */
package app.medicine.ui;

import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.strictmode.Violation;
import blood.heartrate.bloodsugar.blood.R;
import camera.CameraLog;
import camera.SurfaceRequest;
import camera.SurfaceResult;
import collections.ArrayUtils;
import com.applovin.impl.sdk.i_2;
import com.applovin.impl.sdk.q_2;
import com.applovin.sdk.AppLovinSdk;
import com.inmobi.media.Gb;
import com.inmobi.media.N0;
import components.DeferredProvider;
import concurrent.CustomThreadFactory;
import concurrent.DelegatingFuture;
import dispatch.Dispatcher;
import dispatch.Message;
import executor.SerialExecutor;
import fonts.FontLoader;
import function.Consumer;
import futures.AbstractFuture;
import futures.SettableFuture;
import handler.ResultHandler;
import inject.Deferred;
import inject.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import loader.ItemLoader;
import app.medicine.MedicineDate;
import result.ResultBatch;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import sdk.Request;
import sdk.RequestDispatcher;
import sdk.SdkContext;
import shield.CrashShield;
import strictmode.StrictModeChecker;
import support.TypeHelper;
import tracking.EventLogger;
import tracking.IndexingScheduler;
import app.health.utils.FormatUtilsKt;
import androidx.viewbinding.ViewBindings;
import bloodpressure.ui.binding.RecordItemView;
import work.ForegroundRunnable;

/**
 * The library cases (2 to 28 and the default: camera, ads, WorkManager and other SDK internals) that
 * R8 merged into TaskRunnable with the medication date strip (case 0) and the blood pressure value
 * columns (case 1), moved aside: nothing in the program runs them, and they reach members the
 * served libraries keep private. Stays out of the build.
 */
public final class TaskRunnableLibraryCases implements Runnable {
  /**
   * Selects the branch; 0, 1, 7, 9, any negative value and any value above 28 reach the default
   * branch, which sits between cases 6 and 8 but still catches every unlisted value.
   */
  public final int type;
  public final Object target;
  public final Object argument;

  /**
   * Stores the values unchecked; a mismatch shows as ClassCastException when run() casts them.
   */
  public TaskRunnableLibraryCases(int i, Object obj, Object obj2) {
    this.type = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.type) {
      case 2:
        ((Dispatcher) this.target).dispatch((Message) this.argument);
        return;
      case 3:
        ItemLoader loader = (ItemLoader) this.target;
        List list = (List) this.argument;
        loader.getClass();
        // The finally block reports onFinished even when load throws; the exception still leaves
        // run() after the listener has been told.
        try {
          loader.load(list);
          return;
        } finally {
          loader.listener.onFinished();
        }
      case 4:
        ((ResultHandler) this.target).handle((ResultBatch.Entry) this.argument);
        return;
      case 5:
        SurfaceRequest.TransformationInfoListener listener = (SurfaceRequest.TransformationInfoListener) this.target;
        SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) this.argument;
        int i7 = SurfaceRequest.instanceCount;
        listener.onTransformationInfoUpdate(transformationInfo);
        return;
      case 6:
        Consumer consumer = (Consumer) this.target;
        Surface surface = (Surface) this.argument;
        int i8 = SurfaceRequest.instanceCount;
        // The surface reaches the consumer inside a new SurfaceResult built with 4.
        consumer.accept(new SurfaceResult(4, surface));
        return;
      default:
        // Because every unlisted type lands here, target must then be a Context and argument an
        // N0.
        N0.a((Context) this.target, (N0) this.argument);
        return;
      case 8:
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
        Size size = DeferrableSurface.k;
        deferrableSurface.getClass();
        try {
          // Blocks until the future e completes; only after that is f called with the decremented
          // count from n_2 and the value of m.
          deferrableSurface.e.get();
          deferrableSurface.f(DeferrableSurface.n_2.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
          return;
        } catch (Exception e) {
          deferrableSurface.toString();
          CameraLog.debug("DeferrableSurface");
          synchronized (deferrableSurface.a) {
            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)}), e);
          }
        }
      case 10:
        ((FontLoader.FontCallback) this.target).onFontLoaded((Typeface) this.argument);
        return;
      case 11:
        m0_2 controller = (m0_2) this.target;
        m0_2.b_2 operation = (m0_2.a_2) this.argument;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        // The final state is applied to the fragment's view only while the operation is still in
        // b_5; an operation already removed is left alone.
        if (controller.b_5.contains(operation)) {
          m0_2.b_2.b_3 finalState = operation.a;
          View mView = operation.c.mView;
          Intrinsics.checkNotNullExpressionValue(mView, "operation.fragment.mView");
          finalState.a(mView);
          return;
        }
        return;
      case 12:
        StrictModeChecker.Policy policy = (StrictModeChecker.Policy) this.target;
        Violation violation = (Violation) this.argument;
        StrictModeChecker.Policy defaultPolicy = StrictModeChecker.defaultPolicy;
        Intrinsics.checkNotNullParameter(policy, "$policy");
        Intrinsics.checkNotNullParameter(violation, "$violation");
        policy.getClass();
        throw null;
      case 13:
        androidx.lifecycle.f_2 queue = (androidx.lifecycle.f_2) this.target;
        Runnable runnable = (Runnable) this.argument;
        Intrinsics.checkNotNullParameter(queue, "this$0");
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        // offer returns false when queue d cannot take more, which raises IllegalStateException;
        // on success a() is called.
        if (queue.d.offer(runnable)) {
          queue.a();
          return;
        }
        throw new IllegalStateException("cannot enqueue any more runnables".toString());
      case 14:
        TypeHelper.verify(this.target);
        Intrinsics.checkNotNullParameter(null, "this$0");
        throw null;
      case 15:
        Runnable runnable2 = (Runnable) this.target;
        SerialExecutor serialExecutor = (SerialExecutor) this.argument;
        Intrinsics.checkNotNullParameter(runnable2, "$command");
        Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
        // scheduleNext runs in the finally block even when the command throws, so one failing
        // command does not stop the ones queued after it on the serial executor.
        try {
          runnable2.run();
          return;
        } finally {
          serialExecutor.scheduleNext();
        }
      case 16:
        ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.target;
        SettableFuture settableFuture = (SettableFuture) this.argument;
        // If the outer future already holds a cancellation, the settable future is cancelled with
        // interruption allowed instead of being tied to the worker's foreground info request.
        if (!(foregroundRunnable.future.value instanceof AbstractFuture.Cancellation)) {
          settableFuture.setFuture(foregroundRunnable.worker.getForegroundInfoAsync());
          return;
        } else {
          settableFuture.cancel(true);
          return;
        }
      case 17:
        // Cases 17 to 20 each forward both slots to one static helper of the ad SDK, cast to the
        // types that helper takes.
        com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
        return;
      case 18:
        i_2.d((i_2) this.target, (String) this.argument);
        return;
      case 19:
        com.applovin.impl.sdk.j_2.r((com.applovin.impl.sdk.j_2) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
        return;
      case 20:
        q_2.c((q_2) this.target, (String) this.argument);
        return;
      case 21:
        RequestDispatcher dispatcher = (RequestDispatcher) this.target;
        Request.Callback callback = (Request.Callback) this.argument;
        Intrinsics.checkNotNullParameter(dispatcher, "this$0");
        dispatcher.dispatch(callback);
        return;
      case 22:
        String str = (String) this.target;
        Bundle bundle = (Bundle) this.argument;
        EventLogger eventLogger = EventLogger.INSTANCE;
        // Skipped entirely once CrashShield marks EventLogger as crashing; otherwise any Throwable
        // from logging goes to CrashShield instead of leaving run().
        if (!CrashShield.isObjectCrashing(EventLogger.class)) {
          try {
            Intrinsics.checkNotNullParameter(str, "$eventName");
            Intrinsics.checkNotNullParameter(bundle, "$parameters");
            Context context = SdkContext.getApplicationContext();
            // Logs the event with its parameters through a new logger built on the SDK's
            // application context.
            new com.facebook.appevents.g(context, (String) null).d(bundle, str);
            return;
          } catch (Throwable th) {
            CrashShield.handleThrowable(EventLogger.class, th);
            return;
          }
        } else {
          return;
        }
      case 23:
        IndexingScheduler scheduler = (IndexingScheduler) this.target;
        TimerTask timerTask = (TimerTask) this.argument;
        String str2 = IndexingScheduler.TAG;
        if (!CrashShield.isObjectCrashing(IndexingScheduler.class)) {
          try {
            Intrinsics.checkNotNullParameter(scheduler, "this$0");
            Intrinsics.checkNotNullParameter(timerTask, "$indexingTask");
            try {
              // Cancels the earlier timer before starting a new one, so running this case again
              // does not leave two timers from this scheduler going.
              Timer timer = scheduler.timer;
              if (timer != null) {
                timer.cancel();
              }
              scheduler.lastIndex = null;
              Timer timer2 = new Timer();
              // Runs the task at once and then every 1000 ms on the new timer's thread.
              timer2.scheduleAtFixedRate(timerTask, 0, 1000);
              scheduler.timer = timer2;
              return;
            } catch (Exception unused) {
              return;
            }
          } catch (Throwable th2) {
            CrashShield.handleThrowable(IndexingScheduler.class, th2);
            return;
          }
        } else {
          return;
        }
      case 24:
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        Provider provider = (Provider) this.argument;
        // A delegate can be provided only once: it must still be EMPTY, otherwise
        // IllegalStateException is thrown.
        if (deferredProvider.delegate == DeferredProvider.EMPTY) {
          Deferred.Handler handler;
          // The handler is taken and cleared and the delegate set under one lock; the handler is
          // then called outside the lock with the new provider.
          synchronized (deferredProvider) {
            handler = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = provider;
          }
          handler.handle(provider);
          return;
        }
        throw new IllegalStateException("provide() can be called only once.");
      case 25:
        CustomThreadFactory threadFactory = (CustomThreadFactory) this.target;
        Runnable runnable3 = (Runnable) this.argument;
        // The priority and the optional StrictMode policy are applied to the thread running this
        // case before the wrapped runnable starts, and they stay in place after it returns.
        android.os.Process.setThreadPriority(threadFactory.priority);
        StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable3.run();
        return;
      case 26:
        Runnable runnable4 = (Runnable) this.target;
        DelegatingFuture.Completer completer = (DelegatingFuture.Completer) this.argument;
        try {
          runnable4.run();
          // An Exception from the runnable completes the outer future exceptionally rather than
          // leaving run(); Errors are not caught, and the cast requires the completer to be a
          // CompleterImpl.
          return;
        } catch (Exception e2) {
          ((DelegatingFuture.CompleterImpl) completer).outer.setException(e2);
          return;
        }
      case 27:
        // Cases 27 and 28 call the two Gb.a overloads, picked by whether argument is a String or a
        // Map.
        Gb.a((Gb) this.target, (String) this.argument);
        return;
      case 28:
        Gb.a((Gb) this.target, (Map) this.argument);
        return;
    }
  }
}
