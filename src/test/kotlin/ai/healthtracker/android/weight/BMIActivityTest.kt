package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.weight.view.WeightDataView
import ai.healthtracker.android.weight.view.WeightPicker
import android.graphics.Bitmap
import android.graphics.Canvas
import app.dialog3.HeightPickerDialog
import com.github.mikephil.charting.charts.LineChart
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.BmiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.robolectric.shadows.ShadowDialog
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.weight.calculator.BMICalculatorActivity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.tasks.getFloat
import app.core.tasks.getInt
import app.core.tasks.saveInt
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

    /** As waitFor, until [actual] gives [expected]; a failure shows what it gave. */
    private fun <T> waitForValue(expected: T, actual: () -> T?) {
        runCatching { waitFor { actual() == expected } }
        assertEquals(expected, actual())
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun BMITrackerFragment.rows(): List<View> =
        requireView().findViewById<LinearLayout>(R.id.history_ll)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** A history row as it reads: weight, unit, BMI and category. */
    private fun View.row() = listOf(text(R.id.weight_tv), text(R.id.weight_unit_tv), text(R.id.bmi_value_tv), text(R.id.bmi_state_tv))

    private fun BMIHistoryFragment.rows() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.rows()

    /** The rows the front screen lists (the tracker's or the history's), with its type. */
    private fun BMIActivity.listed(): Pair<Class<*>, List<List<String>>>? = when (val front = front()) {
        is BMITrackerFragment -> front.javaClass to front.rows().map { it.row() }
        is BMIHistoryFragment -> front.javaClass to front.rows().map { it.row() }
        else -> null
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    /** Picks [day] in the record screen's date picker, keeps the time picker's time, and waits for the date shown. */
    private fun Fragment.pickDate(day: Calendar) {
        click(R.id.date_picker_ll)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForValue(SimpleDateFormat("M-d", Locale.getDefault()).format(day.time)) { text(R.id.date_tv).substringBefore(",") }
    }

    @Test
    fun heightFromTheTrackerAndWeightsOnTwoDatesGiveBmiChartAndStartWeightThenEditedDeletedAndShownInPounds() {
        // The app's clock (Robolectric's) set to the calendar's, which the chart's ranges start from.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().timeInMillis)
        // With nothing stored, the new record screen opens first, in kilograms.
        val act = openFromHomeCard()
        waitFor { act.front() is NewBMIRecordFragment }
        val record = act.front()!!
        assertTrue(record.requireView().findViewById<SwitchCompat>(R.id.unit_switch)!!.isChecked)
        assertEquals(app.getString(R.string.kg), record.text(R.id.tv_unit))
        // From the 70 kg it starts at, fifty steps of 0.1 kg down.
        repeat(50) { record.click(R.id.decrease_iv) }
        record.click(R.id.save_btn)
        // The saved dialog plays once, then the BMI screen shows the new weight.
        waitFor { act.front() is BMIFragment && act.front()!!.text(R.id.weight_text) == "65" }
        assertEquals(65f, DataCore.instance.bmiRecordDao().getRecords(5).single().weight, 0.01f)

        // Its trend button opens the tracker, with no BMI until a height is given: the rows' placeholder, a finger wide.
        act.front()!!.click(R.id.weight_trend_iv)
        waitFor { (act.front() as? BMITrackerFragment)?.view?.findViewById<LinearLayout>(R.id.history_ll)?.childCount == 1 }
        val tracker = act.front() as BMITrackerFragment
        assertEquals("BMI", (tracker.requireView().findViewById<LinearLayout>(R.id.bmi_edit_ll)!!.getChildAt(0) as TextView).text)
        val bmiValue = tracker.requireView().findViewById<TextView>(R.id.bmi_value_tv)!!
        assertEquals(app.getString(R.string.value_empty), bmiValue.text.toString())
        assertTrue(bmiValue.isShown && bmiValue.width >= 48 * app.resources.displayMetrics.density)
        // The BMI value opens the height picker: from 175 cm, five steps down to 170 cm, saved.
        tracker.click(R.id.bmi_value_tv)
        val picker = { tracker.childFragmentManager.fragments.filterIsInstance<HeightPickerDialog>().singleOrNull() }
        waitFor { picker()?.view?.findViewById<TextView>(R.id.tv_unit)?.text == app.getString(R.string.cm) }
        repeat(5) { picker()!!.click(R.id.decrease_iv) }
        picker()!!.click(R.id.save_btn)
        // The tracker shows it at once: 65 kg at 170 cm is a BMI of 22.5, a normal one.
        waitForValue("22.5") { tracker.text(R.id.bmi_value_tv) }
        assertEquals(170f, runBlocking { getFloat(app, "KEY_HEIGHT") })
        val normal = app.getString(R.string.bmi_normal)
        waitForValue(BMITrackerFragment::class.java to listOf(listOf("65", "kg", "BMI 22.5", normal))) { act.listed() }

        // A second weight, dated a day earlier: 76 kg, an overweight BMI of 26.3.
        act.front()!!.click(R.id.add_btn)
        waitFor { act.front() is NewBMIRecordFragment }
        val second = act.front()!!
        waitFor { second.text(R.id.date_tv).isNotEmpty() }
        // The day before the first record's (the app's clock is Robolectric's).
        val firstDay = Calendar.getInstance().apply { timeInMillis = DataCore.instance.bmiRecordDao().getRecords(1).single().recordTime }
        val dayBefore = (firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        second.pickDate(dayBefore)
        repeat(60) { second.click(R.id.increase_iv) }
        second.click(R.id.save_btn)
        val overweight = app.getString(R.string.bmi_overweight)
        val twoRows = listOf(listOf("65", "kg", "BMI 22.5", normal), listOf("76", "kg", "BMI 26.3", overweight))
        waitForValue(BMITrackerFragment::class.java to twoRows) { act.listed() }
        // The week's chart has both days in order, and the start weight is the first record's.
        val chart = act.front()!!.requireView().findViewById<LineChart>(R.id.line_chart)!!
        waitForValue(listOf(76f, 65f)) { chart.data?.dataSets?.singleOrNull()?.entries?.map { BmiUtils.roundTo(it.y, 1) } }
        waitForValue("65 kg") { act.front()!!.requireView().findViewById<WeightDataView>(R.id.start_data_view)!!.valueText }
        val days = DataCore.instance.bmiRecordDao().getRecords(5).map { Calendar.getInstance().apply { timeInMillis = it.recordTime }.get(Calendar.DAY_OF_YEAR) }
        assertEquals(listOf(firstDay.get(Calendar.DAY_OF_YEAR), dayBefore.get(Calendar.DAY_OF_YEAR)), days)

        // The full history lists both; a tap on the 76 kg row edits it down to 70 kg, a normal 24.2.
        act.front()!!.click(R.id.tv_show_all)
        waitForValue(BMIHistoryFragment::class.java to twoRows) { act.listed() }
        (act.front() as BMIHistoryFragment).rows()[1].findViewById<View>(R.id.ll_item)!!.performClick()
        waitFor { act.front() is NewBMIRecordFragment }
        val edit = act.front()!!
        waitFor { edit.text(R.id.date_tv) == SimpleDateFormat("M-d, HH:mm", Locale.getDefault()).format(DataCore.instance.bmiRecordDao().getRecords(5)[1].recordTime) }
        repeat(60) { edit.click(R.id.decrease_iv) }
        edit.click(R.id.save_btn)
        waitForValue(BMIHistoryFragment::class.java to listOf(listOf("65", "kg", "BMI 22.5", normal), listOf("70", "kg", "BMI 24.2", normal))) { act.listed() }
        assertEquals(listOf(65f, 70f), DataCore.instance.bmiRecordDao().getRecords(5).map { BmiUtils.roundTo(it.weight, 1) })

        // The record screen's unit switch sets pounds: the same records then show as 143 and 154 lbs.
        (act.front() as BMIHistoryFragment).rows()[0].findViewById<View>(R.id.ll_item)!!.performClick()
        waitFor { act.front() is NewBMIRecordFragment }
        val units = act.front()!!
        waitFor { units.text(R.id.date_tv).isNotEmpty() }
        units.click(R.id.unit_switch)
        waitForValue(app.getString(R.string.lbs)) { units.text(R.id.tv_unit) }
        assertEquals(1, runBlocking { getInt(app, "weight_unit", 2) })
        units.click(R.id.back_iv)
        val inPounds = openFromHomeCard(startFrom = 1)
        val poundRows = listOf(listOf("143", "lbs", "BMI 22.5", normal), listOf("154", "lbs", "BMI 24.2", normal))
        waitForValue(BMITrackerFragment::class.java to poundRows) { inPounds.listed() }
        inPounds.front()!!.click(R.id.tv_show_all)
        waitForValue(BMIHistoryFragment::class.java to poundRows) { inPounds.listed() }

        // The history's 143 lbs row deletes its record; the list keeps the other.
        (inPounds.front() as BMIHistoryFragment).rows()[0].findViewById<View>(R.id.ll_item)!!.performClick()
        waitFor { inPounds.front() is NewBMIRecordFragment }
        val delete = inPounds.front()!!
        waitFor { delete.text(R.id.date_tv) == SimpleDateFormat("M-d, HH:mm", Locale.getDefault()).format(DataCore.instance.bmiRecordDao().getRecords(5)[0].recordTime) }
        // Reopened, the record screen is still in pounds.
        assertEquals(false to app.getString(R.string.lbs), delete.requireView().findViewById<SwitchCompat>(R.id.unit_switch)!!.isChecked to delete.text(R.id.tv_unit))
        // A date changed before the delete leaves the delete to the record as stored.
        delete.pickDate((firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -2) })
        delete.click(R.id.delete_iv)
        waitForValue(BMIHistoryFragment::class.java to poundRows.drop(1)) { inPounds.listed() }
        assertEquals(listOf(70f), DataCore.instance.bmiRecordDao().getRecords(5).map { BmiUtils.roundTo(it.weight, 1) })

        // The BMI calculator opens in the same pounds, and its own switch sets kilograms again.
        ARouter.getInstance().build("/bmi/calculator").navigation(app)
        val calculator = Robolectric.buildActivity(BMICalculatorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val unitSwitch = calculator.findViewById<SwitchCompat>(R.id.unit_switch)!!
        waitFor { !unitSwitch.isChecked }
        unitSwitch.performClick()
        waitFor { runBlocking { getInt(app, "weight_unit", 1) } == 2 }
    }

    @Test
    fun theCalculatorGivesTheBmiWithItsCategoryAndTheHomeCardShowsIt() {
        // In kilograms (the other test of this sandbox leaves the shared settings in pounds).
        runBlocking { saveInt(app, "weight_unit", 2) }
        // The home tab's BMI card opens the calculator through its route.
        val home = Robolectric.buildActivity(MainAct::class.java).setup()
        val cards = home.get().findViewById<RecyclerView>(R.id.info_recycler)!!
        cards.scrollToPosition(6)
        waitFor { cards.findViewHolderForAdapterPosition(6) != null }
        val bmiCard = cards.findViewHolderForAdapterPosition(6)!!.itemView
        assertEquals(app.getString(R.string.value_empty), bmiCard.text(R.id.value))
        bmiCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calculator = LaunchFlow.open(shadowOf(app).nextStartedActivity) as BMICalculatorActivity

        // 160 cm and 95 kg on the wheels (from 40 cm, and from 1 kg in half kilograms).
        val picker = calculator.findViewById<WeightPicker>(R.id.weight_picker)!!.getChildAt(0)
        picker.findViewById<WheelPicker>(R.id.height_cm_picker)!!.setSelectedItemPosition(120, false)
        picker.findViewById<WheelPicker>(R.id.weight_picker)!!.setSelectedItemPosition(188, false)
        calculator.findViewById<View>(R.id.calculate_btn)!!.performClick()
        val host = calculator.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is BMIResultFragment }
        val result = host.childFragmentManager.primaryNavigationFragment!!
        waitFor { result.text(R.id.bmi_tv) == "37.1" }
        assertEquals(app.getString(R.string.bmi_obese), result.text(R.id.bmi_state_tv))
        assertEquals(listOf("160", "95"), listOf(result.text(R.id.height_tv), result.text(R.id.weight_tv)))
        // The screen draws, its indicator on the obese segment.
        shadowOf(Looper.getMainLooper()).idle()
        calculator.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888)))

        // Back on the home tab, the BMI card shows the stored result.
        calculator.finish()
        home.pause().resume()
        waitFor { cards.findViewHolderForAdapterPosition(6)?.itemView?.text(R.id.value) == "37.1" }
        assertEquals(app.getString(R.string.bmi_obese), cards.findViewHolderForAdapterPosition(6)!!.itemView.text(R.id.tv_state))
    }
}
