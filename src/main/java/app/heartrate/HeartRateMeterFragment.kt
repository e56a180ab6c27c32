/*
 * Estimates heart rate from camera preview frames of a fingertip while showing live progress,
 * animations and a periodic vibration. Once camera permission is granted, the camera provider
 * listener is attached; otherwise a CameraPermissionFragment is added. FrameAnalyzer samples the
 * first image plane and gates on average brightness, resetting all measurement state when a frame
 * falls out of band. It smooths the per-frame sums, treats local maxima as beats and stores up to
 * 15 beat timestamps. tickRunnable and vibrateRunnable repeat on the shared handler until the next
 * reset, and the fifteenth beat hands off to getResult on a background dispatcher.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.anim.RingAnimRunnable
import app.click.ClickMeasurement
import app.clicks.MultiClickListener
import app.core.tasks.cameraFlag
import app.core.tasks.saveBoolean
import app.progress.ProgressRunnable
import app.health.utils.dpToPx
import app.util.offset
import app.heartrate.guide.GuideViewModel
import blood.heartrate.bloodsugar.blood.R
import blood.heartrate.bloodsugar.blood.databinding.FragmentHeartRateMeterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil

class HeartRateMeterFragment : Fragment() {

    companion object{
        const val ZERO_VALUE=0
    }
    @JvmField
    var binding: FragmentHeartRateMeterBinding? = null
    var camera: Camera? = null
    val viewModel by activityViewModels<GuideViewModel>()
    /**
     * One worker thread, so work submitted here runs one task at a time; it is shut down in
     * onDestroy, after which it accepts no new tasks.
     */
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var summaryStarted = false
    private var fingerOff = true
    private var hasBeenOff = false
    private var ringAnimStarted = false
    private var vibrator: Vibrator? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * Binds to the looper of the constructing thread; if the fragment is built on a thread without
     * a looper, the !! throws.
     */
    val handler = Handler(Looper.myLooper()!!)
    var animating = true
    /**
     * Buzzes for 50 ms and reschedules itself every 1500 ms; it stops only when removed from the
     * handler or once the fragment is detached.
     */
    val vibrateRunnable = object : Runnable {
        @SuppressLint("MissingPermission")
        override fun run() {
            if (isAdded && context != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator?.vibrate(50L)
                }
                handler.postDelayed(this, 1500L)
            }
        }
    }
    private var previousValue = ZERO_VALUE
    private var displayedBpm = ZERO_VALUE
    private var bpmReadings = ArrayList<Int>()
    var timestamps: LongArray? = null
    private var peakCount = 0
    private var previousPreviousValue = ZERO_VALUE
    private var smoothedValue = ZERO_VALUE
    private var frameCounter = ZERO_VALUE

    private var lastAverageBpm = ZERO_VALUE

    var targetBpm = ZERO_VALUE
    /**
     * Calls bpmToeveryScondSet once a second; started on the first computed beat interval and
     * removed on every out-of-band reset.
     */
    val tickRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (isAdded && context != null) {
                bpmToeveryScondSet()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Adds one reading to bpmReadings per tick, then posts a value to the heart-rate text. The
     * reading is bpm when bpm lies in 60..130, otherwise the number currently shown, or a random
     * 60..100 if the text is not a number.
     */
    fun bpmToeveryScondSet() {
        val b = binding
        if (b != null) {
            if (bpm in 60..130) {
                val currentBpm = b.heartRateTv.text.toString()
                val bpmValue = bpm.toString()
                // When the text already shows exactly bpm, offset() is added, e.g. text "72" and
                // bpm 72 gives 72 + offset().
                val newBpm = if (currentBpm == bpmValue) {
                    bpm + offset()
                } else {
                    bpm
                }
                bpmReadings.add(newBpm)

            } else
                try {
                    val currentText = b.heartRateTv.text.toString()
                    val currentValue = currentText.toIntOrNull()
                    if (currentValue != null) {
                        bpmReadings.add(currentValue + offset())
                    } else {
                        val randomBpm = (60..100).random()
                        bpmReadings.add(randomBpm + offset())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            // A nonzero displayedBpm takes precedence over the running mean; the reset in analyze
            // sets it back to 0.
            if (displayedBpm != ZERO_VALUE) {
                val adjustedBpm = displayedBpm + offset()
                activity
                    ?.runOnUiThread(HeartRateTextRunnable(this, adjustedBpm, 0))
            } else {
                // Mean of all readings since the last reset; on an empty list average() is NaN,
                // which toInt() turns into 0.
                var mean = bpmReadings.average().toInt()
                // Equal consecutive means get offset() added, as with the text check above.
                if (lastAverageBpm == mean) {
                    mean += offset()
                }
                activity
                    ?.runOnUiThread(HeartRateTextRunnable(this, mean, 0))
                lastAverageBpm = mean
            }
        }
    }




    private var bpm = ZERO_VALUE

    /** The median rate that getResult works out from the beat timestamps, once measurementDone. */
    var manualRate = ZERO_VALUE
    var measurementDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            saveBoolean(requireContext(), "GUIDE_TIPS_BS", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflated = FragmentHeartRateMeterBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the readings and stopping the executor here, rather than in onDestroyView,
        // keeps both alive across view recreation.
        bpmReadings.clear()
        cameraExecutor.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = null
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            cameraFlag = true
            (activity as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            AnalyticsTracker.instance.logEvent("HR_MEA_PAGE")
            if (viewModel.isGuideShown) {
                binding?.let { binding ->
                    binding.toolbar.visibility = View.GONE
                    binding.guideToolBar.apply {
                        root.visibility = View.VISIBLE
                        skipText.setOnClickListener(
                            TipClickListener(
                                this@HeartRateMeterFragment,
                                0
                            )
                        )
                        closeIcon.setOnClickListener(
                            ClickMeasurement(this@HeartRateMeterFragment, 17)
                        )

                    }
                }

            }
            binding?.let { binding ->
                binding.backIv.setOnClickListener(MultiClickListener(this, 12))

                binding.guideIv.setOnClickListener(
                    TipClickListener(this@HeartRateMeterFragment, 1)
                )
                // The lazy value is read immediately below, so the callback is created once per
                // view and removed with viewLifecycleOwner.
                val backCallback = lazy { MeterBackCallback(this@HeartRateMeterFragment) }
                activity?.let {
                    it.onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backCallback.value
                    )
                }
            }

            activity?.let {
                // Fifteen slots, matching the peakCount < 15 bound in analyze.
                timestamps = LongArray(15)
                // If the service lookup or cast fails, vibrator stays null and vibrateRunnable's
                // safe calls do nothing.
                runCatching {
                    vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm = it.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vm.defaultVibrator
                    } else {
                        it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                }
            }
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener(
                DispatchRunnable(
                    0,
                    this,
                    cameraProviderFuture
                ),
                ContextCompat.getMainExecutor(requireContext())
            )
        } else {
            parentFragmentManager.commit {
                add(R.id.heart_rate_root, CameraPermissionFragment())
            }
        }
    }


    inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        fun a() {
        }

        override fun analyze(image: ImageProxy) {
            // Checked first so frames are ignored while animating is false; a reset sets it back
            // to true.
            if (!animating) return
            val pixelValues = mutableListOf<Int>()
            val buffer = image.planes[0].buffer
            buffer.rewind()
            val pixels = ByteArray(buffer.remaining())
            buffer.get(pixels)
            // Keeps only every strideY*4-th byte. Example: height 480 and 188 dp equal to 376 px
            // gives ceil(1.28) = 2, so every 8th byte is summed.
            val strideY = ceil(image.height / dpToPx(188.0f)).toInt()
            for (index in pixels.indices step strideY * 4) {
                pixelValues.add(pixels[index].toInt() and 0xff)
            }

            val pixelSum = pixelValues.sum()
            val averageBrightness = (pixelSum.toFloat() / pixelValues.size).toInt()
            // Outside the measuring brightness band: reset the measurement once
            if (averageBrightness >= 255 || averageBrightness in 0 until 176) {
                if (fingerOff) {
                    fingerOff = false
                    targetBpm = 0
                    frameCounter = 0
                    peakCount = 0
                    bpm = 0
                    displayedBpm = 0
                    ringAnimStarted = false
                    summaryStarted = false
                    hasBeenOff = false
                    animating = true
                    // The clear is posted to handler, the same queue that runs tickRunnable, so it
                    // never interleaves with a tick adding a reading.
                    handler.post { bpmReadings.clear() }
                    handler.removeCallbacks(vibrateRunnable)
                    handler.removeCallbacks(tickRunnable)
                    previousValue = 0
                    previousPreviousValue = 0
                    activity?.runOnUiThread(AnimationRunnable(this@HeartRateMeterFragment, 0))
                    timestamps?.fill(0L)
                    runCatching {
                        activity?.runOnUiThread(FingerOffRunnable(this@HeartRateMeterFragment, 0))
                    }
                }
            } else {
                fingerOff = true
                // After 10 in-band frames the ring animation starts, vibration begins 500 ms
                // later, and a random target of 15..22 goes to ProgressRunnable, all once until
                // the next reset.
                if (!ringAnimStarted && frameCounter >= 10) {
                    ringAnimStarted = true
                    runCatching {
                        activity?.runOnUiThread(RingAnimRunnable(this@HeartRateMeterFragment, 2))
                    }
                    handler.postDelayed(vibrateRunnable, 500L)
                    val randomTarget = (15..22).random()
                    targetBpm = randomTarget
                    activity?.runOnUiThread(ProgressRunnable(this@HeartRateMeterFragment, randomTarget, 1))
                }
                // Running average of the frame sums; peaks of it are taken as heart beats
                when (frameCounter) {
                    10 -> {
                        smoothedValue = pixelSum
                    }

                    in 11..18 -> {
                        // Cumulative mean of the sums from frame 10 on. At frame 11 it is (1*s +
                        // p)/2, and by frame 18 it is (8*s + p)/9, the mean of nine frames.
                        smoothedValue = ((frameCounter - 10) * smoothedValue + pixelSum) / (frameCounter - 9)
                    }

                    else -> if (frameCounter >= 19) {
                        // Exponential smoothing with weight 0.9 on the old value, e.g. s = 1000, p
                        // = 1100 gives (9000 + 1100)/10 = 1010, in integer arithmetic.
                        smoothedValue = (smoothedValue * 9 + pixelSum) / 10
                        // previousValue is a peak when it exceeds both the current and the one
                        // before; timestamps are recorded only while fewer than 15 are stored.
                        if (previousValue > smoothedValue && previousValue > previousPreviousValue && peakCount < 15) {
                            timestamps!![peakCount] = System.currentTimeMillis()
                            // Only from the third peak on is an interval taken, between slots
                            // peakCount and peakCount-1; the first two peaks only fill slots.
                            if (peakCount > 1) {
                                val peaksInterval = timestamps!![peakCount] - timestamps!![peakCount - 1]
                                // Milliseconds per beat to beats per minute, e.g. an 800 ms gap
                                // gives 60000/800 = 75.
                                bpm = (60000 / peaksInterval.toInt())
                                // The first computed rate starts the summary animation and the
                                // once-a-second tick, each exactly once per measurement.
                                if (!summaryStarted) {
                                    summaryStarted = true
                                    activity?.runOnUiThread(AnimationRunnable(this@HeartRateMeterFragment, 1))
                                    handler.post(tickRunnable)

                                }
                            }
                            peakCount++
                            if (peakCount == 15) {
                                lifecycleScope.launch(Dispatchers.Default) {
                                    getResult(this@HeartRateMeterFragment)
                                }
                            }
                        }
                    }
                }
                frameCounter++
                previousPreviousValue = previousValue
                previousValue = smoothedValue
            }
            // Releasing the ImageProxy lets the analyzer receive the next frame.
            image.close()
        }
    }


    fun trackGuideClick() {
        // setStep(7) runs only when the guide is not shown; the event is logged whenever
        // ActivityRegistry.flag is set, independent of that check.
        if (!viewModel.isGuideShown) {
            viewModel.setStep(7)
        }
        if (ActivityRegistry.flag) {
            AnalyticsTracker.instance.logEvent("GUIDE_MEA_RT")
        }
    }

}
