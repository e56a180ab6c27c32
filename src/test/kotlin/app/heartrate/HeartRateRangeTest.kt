/*
 * Checks the bounds of the heart-rate result text and of the saved reading's label, at 59, 60, 100
 * and 101 bpm. For each rate the test sets it on the activity's viewModel and then shows a fresh
 * fragment or saves through HeartRateStateFragment. Under 60 is slow and stored as LOW, 60 to 100
 * is normal and stored as NOR, and above 100 is rapid and stored as QUE.
 */
package app.heartrate

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.heartrate.HeartRateActivity
import android.os.Looper
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the readings go into the app-wide database.
@Config(instrumentedPackages = ["app.heartrate.viewmodel"])
class HeartRateRangeTest {
    /**
     * Each value sits on one side of the 60 and 100 bounds.
     */
    private val bounds = listOf(59, 60, 100, 101)

    /** Runs the main looper while background work (DataStore, the database) finishes, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock forward, and the sleep gives the background
            // threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun openActivity(): HeartRateActivity {
        val activity = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        // The activity shows its first fragment only after background work, so the tests wait for
        // it.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.heart_rate_root) != null }
        return activity
    }

    @Test
    fun resultIsSlowBelow60NormalTo100AndRapidAbove() {
        val activity = openActivity()
        val shown = bounds.map { rate ->
            activity.viewModel.heartRate = rate
            val result = HeartRateResultFragment()
            // The rate is set before the fragment is added, so the new result fragment reads it.
            activity.replaceFragment(result)
            val footer = { result.view?.findViewById<TextView>(R.id.footer_text)?.text?.toString().orEmpty() }
            // The footer is empty until the fragment fills it in.
            waitFor { footer().isNotEmpty() }
            footer()
        }
        val (slow, normal, rapid) = listOf(R.string.heart_rate_result_slow, R.string.heart_rate_result_normal, R.string.heart_rate_result_rapid).map(activity::getString)
        assertEquals(listOf(slow, normal, normal, rapid), shown)
    }

    @Test
    fun savedReadingIsLabelledLowNormalOrQuick() {
        val activity = openActivity()
        val state = HeartRateStateFragment()
        activity.replaceFragment(state)
        waitFor { state.view != null }
        val dao = DataCore.instance.mDataBase.bloodDao()!!
        for (rate in bounds) {
            activity.viewModel.heartRate = rate
            // This click stores a row for the current rate. The wait below lets that row land
            // before the next rate replaces the one in the viewModel.
            ActionClickListener(state, 1).onClick(null)
            waitFor { dao.getAllRate().orEmpty().any { it.bpmValue == rate } }
        }
        // The rows are sorted by rate because the order getAllRate returns them in is not relied
        // on.
        assertEquals(
            listOf(59 to "HEART_STATE_LOW", 60 to "HEART_STATE_NOR", 100 to "HEART_STATE_NOR", 101 to "HEART_STATE_QUE"),
            dao.getAllRate()!!.map { it.bpmValue to it.bpmState }.sortedBy { it.first },
        )
    }
}
