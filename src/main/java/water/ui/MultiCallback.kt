/*
 * Implements five unrelated callback interfaces in one class, and each callback reads its inputs
 * by casting first and second to the types it needs. The wave listener updates a water percentage
 * label, and the axis formatter looks up a label map. The resolver either starts camera
 * initialization or passes on a surface, depending on kind. The critical section loads an event
 * batch through a private field, and the cancel listener ends an animator. Only attachCompleter
 * reads kind, and calling a callback on an instance built with other value types fails its casts
 * with ClassCastException.
 */
package water.ui

import ai.healthtracker.android.base.view.wave.MultiWaveHeader
import ai.healthtracker.android.bloodpressure.water.WaterActivity
import android.animation.Animator
import android.view.Surface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.TextureViewImplementation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import layouts.ActivityWaterBinding
import app.camera.o0_2
import app.camera.t_2
import r2.m_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import kotlin.math.ceil

/**
 * Shared callback for several call sites; [first] and [second] hold the captured values,
 * and [kind] selects the branch in [attachCompleter].
 */
class MultiCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : MultiWaveHeader.ProgressUpdateListener, ea.c_2, CallbackToFutureAdapter.Resolver<Any?>,
    CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Moves the percentage label with the wave and shows the progress above the wave's base level.
     */
    override fun onProgressUpdate(percentage: Float) {
        val binding = first as ActivityWaterBinding
        val activity = second as WaterActivity
        val guideLine = binding.tvPercentageProgress.layoutParams as ConstraintLayout.LayoutParams
        // The bias is inverted so a higher fill moves the label up: a percentage of 0.75 gives a
        // bias of 0.25.
        guideLine.verticalBias = 1 - percentage
        binding.tvPercentageProgress.layoutParams = guideLine
        val waveProgress = activity.waveProgress
        // Rescales the part of the wave above its base level to 0..100: base 0.2 and percentage
        // 0.6 give 0.4 / 0.8 * 100 = 50.
        var diff = (percentage - waveProgress) / (1f - waveProgress) * 100
        // Snapping stops ceil from showing 1% for tiny values such as 0.4, and shows 100 once diff
        // passes 99.
        if (diff > 99f) {
            diff = 100f
        } else if (diff < 1f) {
            diff = 0f
        }

        // display normal water progress percentage
        binding.tvPercentageProgress.text = String.format("%d%%", ceil(diff).toInt())
    }

    /**
     * Axis label for the given x value, or an empty string when there is none.
     */
    override fun a(value: Float): String {
        first as String
        val dayLabels = second as Map<Int, String>
        // The x value is truncated, so 3.9 reads label 3; a missing or empty label gives an empty
        // string.
        val label = dayLabels[value.toInt()]
        return if (label.isNullOrEmpty()) "" else label
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kind 2 initializes the camera provider; every other kind hands the surface to
        // provideSurface.
        return when (kind) {
            2 -> {
                val provider = first as ProcessCameraProvider
                val cameraX = second as t_2
                synchronized(provider.a) {
                    val chain = v2.d_2.a(provider.c)
                        .c(androidx.camera.lifecycle.c_2(cameraX), CameraXExecutors.directExecutor())
                    val callback = androidx.camera.lifecycle.d_2(cameraX, completer)
                    val executor = CameraXExecutors.directExecutor()
                    // The direct executor runs the listener on whichever thread completes the
                    // chain; the returned string only labels the future.
                    chain.addListener(v2.f_2.b_2(chain, callback), executor)
                    "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val implementation = first as TextureViewImplementation
                val surface = second as Surface
                o0_2.a("TextureViewImpl")
                // The returned text names the request and the surface, so the future's description
                // identifies them.
                implementation.h.provideSurface(surface, CameraXExecutors.directExecutor(), m_2(completer, 3))
                "provideSurface[request=" + implementation.h + " surface=" + surface + "]"
            }
        }
    }

    override fun execute(): Any? {
        val holder = first as Uploader
        val context = second as TransportContext
        // The uploader's event store is private in the served library.
        val eventStore = Uploader::class.java.getDeclaredField("eventStore").apply { isAccessible = true }
        return (eventStore.get(holder) as EventStore).loadBatch(context)
    }

    override fun onCancel() {
        val animator = first as Animator
        // The fragment operation: SpecialEffectsController is internal in the served fragment library.
        val operation = second
        // end() jumps the animator to its final state and notifies its end listeners, so
        // cancelling does not leave it mid-animation.
        animator.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            operation.toString()
        }
    }
}
