package ai.healthtracker.android.sugar

import ai.healthtracker.android.base.core.AppDatabase
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.getInt
import app.dialog2.TimePickerDialog
import app.dispatch.DeleteConfirmDialog
import app.sugar.SugarHistoryFragment
import app.sugar.SugarHistoryListFragment
import app.sugar.SugarRecordFragment
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ai.healthtracker.android.sugar"])
class SugarActTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        DataCore.getInstance().mDataBase.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            LaunchFlow.showWindows()
            // Frames (layout, and the posts they hold back) come as the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The sugar screen from the program's start, opened as the home card does: its route, no extras. */
    private fun openFromHomeCard(): SugarAct {
        val main = LaunchFlow.start()
        ARouter.getInstance().build("/sugar/main").navigation(main)
        return LaunchFlow.follow(main) as SugarAct
    }

    private inline fun <reified T : Fragment> SugarAct.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed }

    /** The view in this tree that reads [text]. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** A finger's tap at the middle of [view], dispatched to its window as the screen does. */
    private fun tap(view: View) {
        waitFor { view.isLaidOut && !view.rootView.isLayoutRequested }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theUnitLabelSwitchesTheUnitAndAFastingReadingFromTheHomeCardIsStoredAndOpensItsResult() {
        // LaunchFlow runs the manifest's startup provider, which sets up WorkManager that the
        // result schedules on.
        val act = openFromHomeCard()
        // No reading yet: initBlock shows the record page.
        waitFor { act.shown<SugarRecordFragment>() != null }
        val page = act.shown<SugarRecordFragment>()!!
        // The unit label beside the switch switches the unit, both ways; it opens no time picker.
        // Setting the switch from the stored unit at start fires its listener, which saves that
        // unit and shows it again: frames run 300 ms more, so a tap's label is not overwritten.
        waitFor { page.binding.dateTv.text.toString() == "mmol/L" && runBlocking { app.getInt("SUGAR_UNIT", -1) } == 0 }
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        tap(page.binding.dateTv)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(page.childFragmentManager.findFragmentByTag(TimePickerDialog::class.java.simpleName))
        waitFor { page.binding.dateTv.text.toString() == "mg/dL" && runBlocking { app.getInt("SUGAR_UNIT", 0) } == 1 }
        tap(page.binding.dateTv)
        waitFor { page.binding.dateTv.text.toString() == "mmol/L" && runBlocking { app.getInt("SUGAR_UNIT", 1) } == 0 }
        page.binding.ruler.selectValue(52)
        page.binding.tagLayout.getChildAt(1).performClick() // fasting
        page.binding.actionTv.performClick()
        waitFor { DataCore.getInstance().sugarDao.getAllSugar().isNotEmpty() }
        val row = DataCore.getInstance().sugarDao.getAllSugar().single()
        assertEquals(5.2f, row.sugar, 0.001f)
        assertEquals(1, row.status)
        // The result dialog's animation end hears SugarActBeanCallback: no ad, then the result screen.
        waitFor { act.supportFragmentManager.findFragmentByTag("resultDlg") != null }
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(row.id, next.getIntExtra("beanId", -1))
        val result = Robolectric.buildActivity(SugarResultAct::class.java, next).setup().get()
        waitFor { result.viewModel.statusLiveData.value == 1 && result.viewModel.rangeLiveData.value == "4.0~5.5" }
        // The indicator's scale reads on the dark page.
        val dark = ((result.findViewById<View>(R.id.tool_bar)!!.parent as View).background as ColorDrawable).color
        for (id in listOf(R.id.normal_tv, R.id.prediabetes_tv, R.id.diabetes_tv, R.id.unit_tv)) {
            assertTrue(ColorUtils.calculateContrast(result.findViewById<TextView>(id)!!.currentTextColor, dark) >= 3.0)
        }
    }

    @Test
    // Real text measures, to see that each statistic's texts fit.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withTwoReadingsTheHistoryPageIsLabelledAndOpensTheFullListAndTheRecordPage() {
        val now = System.currentTimeMillis()
        // The older reading was taken yesterday afternoon, shown on the 24-hour clock.
        val afternoon = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1); set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 5) }.timeInMillis
        val at1405 = SimpleDateFormat("MM-dd", Locale.getDefault()).format(afternoon) + " 14:05"
        DataCore.getInstance().sugarDao.saveSugars(SugarBean(0, 5.2f, 1, afternoon), SugarBean(0, 9.0f, 2, now - 1000L))
        val act = openFromHomeCard()
        waitFor { act.shown<SugarHistoryFragment>()?._binding?.historyLl?.childCount == 2 }
        val history = act.shown<SugarHistoryFragment>()!!
        val b = history._binding
        assertEquals(at1405, b.historyLl.getChildAt(1).findViewById<TextView>(R.id.tv_time)!!.text.toString())
        // Each statistic shows its label, and its value and unit whole at 320dp.
        waitFor { b.sugarHighestUi.value == "9.0" && b.sugarLowestUi.unit == "mmol/L" && b.root.isLaidOut && !b.root.rootView.isLayoutRequested }
        val stats = listOf(b.sugarComplianceUi, b.sugarHighestUi, b.sugarLowestUi)
        assertEquals(listOf("In range", "Highest", "Lowest"), stats.map { it.findViewById<TextView>(R.id.name_tv)!!.text.toString() })
        for (ui in stats) {
            assertNotNull(ui.findViewById<ImageView>(R.id.icon_iv)!!.drawable)
            for (id in listOf(R.id.name_tv, R.id.value_tv, R.id.unit_tv)) {
                val tv = ui.findViewById<TextView>(id)!!
                val (uiAt, tvAt) = IntArray(2).also { ui.getLocationInWindow(it) } to IntArray(2).also { tv.getLocationInWindow(it) }
                assertTrue("${tv.text} fits", tv.lineCount == 1 && tv.paint.measureText(tv.text.toString()) <= tv.width + 0.5f &&
                    tvAt[0] + tv.width <= uiAt[0] + ui.width)
            }
        }

        // The page's view for all records opens the full list; a row opens its reading, which is
        // deleted there, and the list comes back without it.
        history.requireView().withText("History")!!.performClick()
        val list = { act.shown<SugarHistoryListFragment>()?.view?.findViewById<RecyclerView>(R.id.history_rv) }
        val rows = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tv_value)!!.text.toString() } } }
        // Oldest first; each row is bound (texts, then its click) on the main thread after the unit is read.
        waitFor { rows() == listOf("5.2", "9.0") && list()!!.getChildAt(1).hasOnClickListeners() }
        assertEquals(at1405, list()!!.getChildAt(0).findViewById<TextView>(R.id.tv_time)!!.text.toString())
        list()!!.getChildAt(1).performClick()
        waitFor { act.shown<SugarRecordFragment>()?.binding?.deleteIv?.visibility == View.VISIBLE }
        val record = act.shown<SugarRecordFragment>()!!
        // The reading's page offers to confirm it; the label by its value says no such thing.
        assertEquals(listOf("Confirm", ""), listOf(record.binding.actionTv, record.binding.sugarUnitTv).map { it.text.toString() })
        record.binding.deleteIv.performClick()
        waitFor { record.childFragmentManager.findFragmentByTag(DeleteConfirmDialog::class.java.simpleName) != null }
        (record.childFragmentManager.findFragmentByTag(DeleteConfirmDialog::class.java.simpleName) as DeleteConfirmDialog)
            .requireView().findViewById<View>(R.id.continue_tv)!!.performClick()
        waitFor { rows() == listOf("5.2") }
        assertEquals(listOf(5.2f), DataCore.getInstance().sugarDao.getAllSugar().map { it.sugar })

        // Back to the history page, whose Record opens the record page for a new reading.
        act.onBackPressedDispatcher.onBackPressed()
        waitFor { act.shown<SugarHistoryFragment>()?.view?.withText("Record")?.hasOnClickListeners() == true }
        act.shown<SugarHistoryFragment>()!!.requireView().withText("Record")!!.performClick()
        waitFor { act.shown<SugarRecordFragment>() != null }
        assertEquals(-1, act.shown<SugarRecordFragment>()!!.historyId)
    }
}
