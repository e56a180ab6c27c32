package app.tracker

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import ai.healthtracker.android.sugar.SugarAct
import ai.healthtracker.android.weight.BMIActivity
import android.os.Looper
import android.view.View
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.tracker"])
class TrendsTabTest {
    private val hour = 60 * 60 * 1000L

    /** Runs the main looper until the condition holds; the cards load on other dispatchers. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun openTrendsTab(main: MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get()): TrackerFragment {
        main.findViewById<View>(R.id.item_tracker)!!.performClick()
        return main.supportFragmentManager.findFragmentByTag(R.id.item_tracker.toString()) as TrackerFragment
    }

    @Test
    fun trendsTabShowsItsEmptyStatesThenTheStoredReadingsAndOpensEachScreen() {
        // The app-wide database lives as long as the sandbox: the empty states come first.
        val empty = openTrendsTab().binding!!
        waitFor { empty.bsContainer.visibility == View.VISIBLE }
        waitFor { empty.weightEmptyView.visibility == View.VISIBLE }
        waitFor { empty.bpNoDataView.visibility == View.VISIBLE }

        val now = System.currentTimeMillis()
        val core = DataCore.instance
        // One fasting reading in range and one far above it: half of them meet the target.
        core.sugarDao.saveSugars(SugarBean(0, 5.0f, 1, now - hour), SugarBean(0, 9.0f, 1, now - 2 * hour))
        core.bmiRecordDao.insert(BMIRecord(weight = 70f, recordTime = now - hour, timestamp = now - hour))
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 120, diastolic = 80, tag = 0, recordTime = now - hour, timestamp = now - hour))
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 130, diastolic = 90, tag = 1, recordTime = now - 25 * hour, timestamp = now - 25 * hour))

        val tab = openTrendsTab(LaunchFlow.start() as MainAct)
        val binding = tab.binding!!
        // The values are converted to the stored unit one after the other.
        val lowest = formatOneDecimal(runBlocking { formatSugar(tab.requireContext(), 5.0f) })
        waitFor { binding.bsTrackerInfo.lowestTv.text.toString() == lowest }
        assertEquals("50", binding.bsTrackerInfo.compTv.text.toString())
        assertEquals(formatOneDecimal(runBlocking { formatSugar(tab.requireContext(), 9.0f) }), binding.bsTrackerInfo.highestTv.text.toString())
        assertEquals(View.GONE, binding.bsContainer.visibility)
        // The rate has its percent sign, and each value its caption.
        for (label in listOf("%", tab.getString(R.string.sugar_compliance), tab.getString(R.string.sugar_highest), tab.getString(R.string.sugar_lowest))) {
            assertTrue(label, ArrayList<View>().also { binding.bsTrackerInfo.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        }

        waitFor { binding.bpNoDataView.visibility == View.GONE && tab.adapter.tags.size == 6 }
        // The tag that holds every reading comes first, selected: its average and its chart show.
        assertEquals(listOf(130 to 90, 120 to 80), tab.adapter.tags[0].dataList.map { it.systolic to it.diastolic })
        assertTrue(tab.adapter.tags[0].isSelected)
        assertEquals(tab.getString(R.string.last_30_days) + tab.getString(R.string.bp_tracker_average, "125", "85"), binding.bpAverageText.text.toString())
        assertEquals(listOf(130f, 120f), binding.bpLineChart.data.dataSets[0].entries.map { it.y })

        waitFor { binding.weightLineChart.alpha == 1f }
        assertEquals(View.GONE, binding.weightEmptyView.visibility)

        // Each row opens its screen after the ad step (no ad is available).
        val started = shadowOf(tab.requireActivity().application)
        for ((row, screen) in listOf(binding.bsLl to SugarAct::class.java, binding.weightLl to BMIActivity::class.java, binding.bpLl to BloodPressureActivity::class.java)) {
            row.performClick()
            assertEquals(screen.name, started.nextStartedActivity?.component?.className)
        }
    }
}
