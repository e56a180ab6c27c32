package app.heartrate

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import blood.heartrate.bloodsugar.blood.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeartRateMeterFragmentTest {
    private fun startMeter(frames: String): HeartRateMeterFragment {
        System.setProperty(ImageAnalysis.FRAMES_PROPERTY, frames)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        activity.setContentView(R.layout.activity_heart_rate)
        val meter = HeartRateMeterFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.heart_rate_root, meter).commitNow()
        // The camera is bound on the main executor.
        shadowOf(Looper.getMainLooper()).idle()
        return meter
    }

    @After
    fun clearFrames() {
        System.clearProperty(ImageAnalysis.FRAMES_PROPERTY)
    }

    @Test
    fun darkFramesMeanNoFinger() {
        val dark = File.createTempFile("frames", ".txt").apply { writeText("40\n".repeat(60)); deleteOnExit() }
        val meter = startMeter(dark.path)
        // The camera thread reads the frames in real time; the looper then runs what they posted.
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(meter.measurementDone)
        assertEquals(View.VISIBLE, meter.binding!!.fingerTipsTv.visibility)
        assertEquals(View.GONE, meter.binding!!.successAnimation.visibility)
    }

    @Test
    fun rateIsTheMedianGapOfFifteenPeaksAndFallsBackOutside50To160() {
        val meter = startMeter("")
        // Gaps of 800 ms with one of 1100 and one of 500: the median gap gives 75 a minute.
        meter.timestamps = LongArray(15) { it * 800L }.also { it[7] += 300 }
        getResult(meter)
        assertEquals(75, meter.manualRate)
        assertEquals(75, meter.viewModel.heartRate)
        // Gaps of 200 ms would be 300 a minute: the rate falls back into 60..100.
        meter.timestamps = LongArray(15) { it * 200L }
        getResult(meter)
        assertTrue("rate ${meter.manualRate}", meter.manualRate in 60..100)
    }
}
