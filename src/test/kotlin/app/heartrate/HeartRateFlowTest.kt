package app.heartrate

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.view.ResultToolBar
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.heartrate.HeartRateActivity
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the reading goes into the app-wide database); not the meter's package, whose
// clock must stay the real one while the camera thread reads the frames.
@Config(instrumentedPackages = ["app.heartrate.flow"])
class HeartRateFlowTest {
    @After
    fun clearFrames() {
        System.clearProperty(ImageAnalysis.FRAMES_PROPERTY)
    }

    private fun HeartRateActivity.front(): Fragment? = supportFragmentManager.findFragmentById(R.id.heart_rate_root)

    /** Runs the main looper while background work (DataStore, the database) finishes, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun homeCardGuidesGrantsMeasuresAndStoresTheRate() {
        System.setProperty(ImageAnalysis.FRAMES_PROPERTY, File(javaClass.getResource("/frames/pulse72.txt")!!.toURI()).path)
        // As the home card opens it.
        ARouter.getInstance().build("/heart/main").withBoolean("IS_FROM_HOME", true).navigation(LaunchFlow.app)
        val activity = LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity) as HeartRateActivity
        waitFor { activity.front() != null }

        // The first run shows the guide; its start button opens the meter, which asks for the camera.
        assertTrue(activity.front() is HeartRateGuideFragment)
        activity.front()!!.requireView().findViewById<View>(R.id.title_text)!!.performClick()
        waitFor { activity.front() is CameraPermissionFragment }
        val permission = activity.front() as CameraPermissionFragment
        shadowOf(LaunchFlow.app).grantPermissions(Manifest.permission.CAMERA)
        permission.requireView().findViewById<View>(R.id.button)!!.performClick()
        waitFor { activity.front() is HeartRateMeterFragment }

        // The camera thread reads the frames in real time; the looper then runs what they posted.
        val meter = activity.front() as HeartRateMeterFragment
        val end = System.currentTimeMillis() + 30_000
        while (!meter.measurementDone && System.currentTimeMillis() < end) Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        val rate = activity.viewModel.heartRate
        assertTrue("rate $rate", rate in 68..77)

        // The state screen saves the reading; the result sheet then leads to the result.
        val state = activity.front() as HeartRateStateFragment
        state.requireView().findViewById<View>(R.id.view_result_btn)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("resultDlg")?.view != null }
        // Robolectric never tells the sheet's window that it is visible; the system would, and then
        // the sheet's animation plays.
        val sheetWindow = (activity.supportFragmentManager.findFragmentByTag("resultDlg") as DialogFragment).dialog!!.window!!
        ReflectionHelpers.callInstanceMethod<Any>(sheetWindow.decorView, "dispatchVisibilityAggregated", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        waitFor { activity.front() is HeartRateResultFragment }
        val result = activity.front() as HeartRateResultFragment
        // The rate stands in its slot above "BPM"; the toolbar's Done keeps its word.
        val content = result.requireView().findViewById<View>(R.id.subtitle_text)!!.parent as ViewGroup
        assertEquals("$rate", content.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals(activity.getString(R.string.result_done), result.requireView().findViewById<ResultToolBar>(R.id.tool_bar)!!.doneTv.text.toString())
        assertEquals(activity.getString(R.string.heart_rate_result_normal), result.requireView().findViewById<TextView>(R.id.footer_text)!!.text.toString())
        val rows = DataCore.instance.mDataBase.bloodDao()!!.getAllRate()!!
        assertEquals(listOf(rate to "HEART_STATE_NOR"), rows.map { it.bpmValue to it.bpmState })
    }
}
