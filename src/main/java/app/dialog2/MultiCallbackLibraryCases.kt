/*
 * Each override casts the stored target to the one type its interface works with and hands the
 * call to it, so an instance only works through the interface that matches the target it was built
 * with; any other call throws ClassCastException. attachCompleter and apply also branch on kind to
 * pick which target type to expect. An instance holds nothing but target and kind, so the target
 * carries any state a call changes.
 */
package app.dialog2

import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import androidx.camera.camera2.internal.Camera2CapturePipeline
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import app.callbacks.ListenerHub
import app.callbacks.OnFrameAvailableListener
import app.camera2.CharacteristicsSupport
import app.storage.EventStorage
import app.work.TaskSource
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import java.io.IOException
import java.io.StringWriter

/**
 * The library cases that R8 merged into MultiCallback with the app's wheel-picker listener (CameraX,
 * Crashlytics, Firebase sessions, AppLovin, GMS tasks internals), moved aside: nothing in the program
 * calls them, and they reach members the served libraries keep internal. Stays out of the build.
 */
class MultiCallbackLibraryCases(val target:Any,val kind:Int): OnFrameAvailableListener,
  CallbackToFutureAdapter.Resolver<Void>, CharacteristicsSupport.Provider, ListenerHub.Listener, TaskSource.Callback,
  CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection<Any?>, BreadcrumbSource,
  Deferred.DeferredHandler<CrashlyticsNativeComponent>, Continuation<Any?, Any?>, Transformer<Any?, Any?> {
  /**
   * Resolves the provider once with get() and stores that component in the proxy's
   * availableNativeComponent, replacing whatever it held.
   */
  override fun handle(result: Provider<CrashlyticsNativeComponent>) {
    val proxy = target as CrashlyticsNativeComponentDeferredProxy
    Log.isLoggable("FirebaseCrashlytics", 3)
    proxy.availableNativeComponent.set(result.get())
  }

  /**
   * The check and the registration run under the proxy's own lock, so both see the same
   * breadcrumbSource. While the source is a DisabledBreadcrumbSource the handler is also queued in
   * breadcrumbHandlerList. In either case it is then passed to the current source.
   */
  override fun registerBreadcrumbHandler(event: BreadcrumbHandler) {
    val proxy = target as AnalyticsDeferredProxy
    synchronized(proxy) {
      if (proxy.breadcrumbSource is DisabledBreadcrumbSource) {
        proxy.breadcrumbHandlerList.add(event)
      }
      proxy.breadcrumbSource.registerBreadcrumbHandler(event)
    }

  }

  /**
   * Kind 3 turns the torch on through the task's camera control. Kinds 6, 7 and the default case
   * only keep the completer on the request, surface or surface output, so that object can complete
   * the future later. The returned string is the future's label, not a result.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
    when(kind){
      3->{
        (target as Camera2CapturePipeline.TorchTask).mCameraControl.torchControl.enableTorchInternal(completer, true)
        return "TorchOn"
      }
      6->{
        (target as RequestWithCallback).mCaptureCompleteCompleter = completer
        return "CaptureCompleteFuture"
      }
      7->{
        val deferrableSurface:DeferrableSurface = target as DeferrableSurface
        // The completer is written while holding the surface's mLock, so code that takes the same
        // lock reads either no completer or this one.
        synchronized(deferrableSurface.mLock) {
          deferrableSurface.mTerminationCompleter = completer
        }
        return "DeferrableSurface-termination($deferrableSurface)"
      }
      else->{

        val that = target as SurfaceOutputImpl
        that.mCloseFutureCompleter = completer
        return "SurfaceOutputImpl close future complete"
      }
    }

  }

  /**
   * Cancelling the signal cancels the operation it was attached to.
   */
  override fun onCancel() {
    (target as SpecialEffectsController.Operation).cancel()
  }

  /**
   * Kind 10 passes the AppLovin ad and the argument to its static c. Every other kind encodes the
   * argument as a SessionEvent into a StringWriter with SESSION_EVENT_ENCODER and returns that
   * text as UTF-8 bytes.
   */
  override fun apply(p0: Any?): Any? {
    when(kind){
      10->{
       return AppLovinNativeAdImpl.c(target as AppLovinNativeAdImpl, p0 as tl)

      }
      else->
        run {
          // This cast only checks the target's type, so a wrong target fails here before anything
          // is encoded.
          target as EventGDTLogger
          val writer = StringWriter()
          try {
            SessionEvents.SESSION_EVENT_ENCODER.encode(p0 as SessionEvent, writer)
          } catch (e: IOException) {
            // writing to a StringWriter does not fail
          }
          return writer.toString().toByteArray(Charsets.UTF_8)
        }


    }


  }

  /**
   * Copies the task's outcome into the completion source: its result when it succeeded, its
   * exception when it failed and has one. Otherwise the source is left as it is. The continuation
   * itself always returns null.
   */
  override fun then(task: Task<Any?>): Any? {
    @Suppress("UNCHECKED_CAST")
    val macronutrientDetailViewEntity = target as TaskCompletionSource<Any?>
    when {
      task.isSuccessful -> macronutrientDetailViewEntity.setResult(task.result)
      task.exception != null -> macronutrientDetailViewEntity.setException(task.exception!!)
    }

    return null
  }

  /**
   * Whatever load returns is the result of the critical section, computed on the calling thread.
   */
  override fun execute(): Any? {
    return (target as EventStorage).load()
  }

  /**
   * Reads one key from the compatible characteristics; the result is nullable because a key can be
   * absent.
   */
  override fun <T : Any?> getCharacteristic(key: CameraCharacteristics.Key<T>): T? {

    return (target as CameraCharacteristicsCompat).get(key)
  }
}
