package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialog2.ResultDialog
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start opens a fresh database for these tests.
@Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure.record"])
class BloodPressureActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens the screen the way the home card does, through its route. */
    private fun openFromHomeCard(): BloodPressureActivity {
        ARouter.getInstance().build("/press/main").navigation(app)
        return Robolectric.buildActivity(BloodPressureActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun BloodPressureActivity.front(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper in short steps (the database answers from its own threads) until it holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Turns the two wheels of the record screen to the values and taps save. */
    private fun record(act: BloodPressureActivity, systolic: Int, diastolic: Int) {
        val view = act.front().requireView()
        for ((id, value) in listOf(R.id.minute_picker to systolic, R.id.hour_picker to diastolic)) {
            val wheel = view.findViewById<WheelPicker>(id)!!
            wheel.setSelectedItemPosition(wheel.data.indexOf(value), false)
        }
        view.findViewById<View>(R.id.label_text)!!.performClick()
    }

    @Test
    fun aSystolicNotAboveTheDiastolicIsRefusedAndAValidReadingStored() {
        val act = openFromHomeCard()
        assertTrue(act.front() is NewRecordFragment)
        val dao = DataCore.instance.bloodPressureDao()

        record(act, 90, 90)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(act.getString(R.string.blood_pressure_picker_error), ShadowToast.getTextOfLatestToast())
        assertEquals(0, dao.getAllRecordsCount())

        record(act, 118, 76)
        waitFor { dao.getAllRecordsCount() == 1 }
        val stored = dao.getAllRecords().single()
        assertEquals(118 to 76, stored.systolic to stored.diastolic)
        // The saved dialog is shown over the record screen; the result opens when it ends.
        waitFor { act.front().childFragmentManager.fragments.any { it is ResultDialog } }
    }
}
