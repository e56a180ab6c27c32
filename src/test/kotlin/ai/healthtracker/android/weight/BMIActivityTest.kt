package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.weight.calculator.BMICalculatorActivity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.tasks.getInt
import app.core.tasks.saveFloat
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start opens a fresh database and DataStore for these tests.
@Config(instrumentedPackages = ["ai.healthtracker.android.weight"])
class BMIActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens the weight screens the way the home card does, through their route. */
    private fun openFromHomeCard(startFrom: Int = 0): BMIActivity {
        ARouter.getInstance().build("/bmi/main").withInt("KEY_BMI_START_FROM", startFrom).navigation(app)
        return Robolectric.buildActivity(BMIActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun BMIActivity.front(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Runs the main looper (the saved dialog's animation, the data store's threads) until it holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            LaunchFlow.showWindows()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun BMITrackerFragment.rows(): List<View> =
        requireView().findViewById<LinearLayout>(R.id.history_ll)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aLoggedWeightIsStoredAndTrackedWithItsBmiInKilogramsAndPounds() {
        runBlocking { saveFloat(app, "KEY_HEIGHT", 170f) }
        // With nothing stored, the new record screen opens first, in kilograms.
        val act = openFromHomeCard()
        waitFor { act.front() is NewBMIRecordFragment }
        val record = act.front()!!
        assertTrue(record.requireView().findViewById<SwitchCompat>(R.id.unit_switch)!!.isChecked)
        assertEquals(app.getString(R.string.kg), record.text(R.id.tv_unit))
        // From the 70 kg it starts at, fifty steps of 0.1 kg down.
        repeat(50) { record.requireView().findViewById<View>(R.id.decrease_iv)!!.performClick() }
        record.requireView().findViewById<View>(R.id.save_btn)!!.performClick()
        // The saved dialog plays once, then the BMI screen shows the new weight.
        waitFor { act.front() is BMIFragment && act.front()!!.text(R.id.weight_text) == "65" }
        assertEquals(65f, DataCore.instance.bmiRecordDao().getRecords(5).single().weight, 0.01f)

        // Its trend button opens the tracker: 65 kg at 170 cm is a BMI of 22.5, a normal one.
        act.front()!!.requireView().findViewById<View>(R.id.weight_trend_iv)!!.performClick()
        waitFor { act.front() is BMITrackerFragment && act.front()!!.text(R.id.bmi_value_tv) == "22.5" }
        val tracker = act.front() as BMITrackerFragment
        waitFor { tracker.rows().size == 1 }
        val row = tracker.rows().single()
        assertEquals(listOf("65", "kg", "BMI 22.5", app.getString(R.string.bmi_normal)),
            listOf(row.text(R.id.weight_tv), row.text(R.id.weight_unit_tv), row.text(R.id.bmi_value_tv), row.text(R.id.bmi_state_tv)))

        // The BMI calculator's unit switch sets pounds: the same record then shows as 143 lbs.
        ARouter.getInstance().build("/bmi/calculator").navigation(app)
        val calculator = Robolectric.buildActivity(BMICalculatorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val unitSwitch = calculator.findViewById<SwitchCompat>(R.id.unit_switch)!!
        waitFor { unitSwitch.isChecked }
        unitSwitch.performClick()
        waitFor { runBlocking { getInt(app, "weight_unit", 2) } == 1 }
        val inPounds = openFromHomeCard(startFrom = 1)
        waitFor { inPounds.front() is BMITrackerFragment && (inPounds.front() as BMITrackerFragment).rows().size == 1 }
        val poundRow = (inPounds.front() as BMITrackerFragment).rows().single()
        assertEquals(listOf("143", "lbs", "BMI 22.5"),
            listOf(poundRow.text(R.id.weight_tv), poundRow.text(R.id.weight_unit_tv), poundRow.text(R.id.bmi_value_tv)))
    }
}
