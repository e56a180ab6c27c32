/*
 * Tests the water intake screen, opened by clicking the water cell on the home tab. The helpers
 * read and write the user DataStore directly through getUserStore under runBlocking. This lets a
 * test seed an amount before the screen opens, or confirm afterwards what the screen stored. The
 * three cases are adding 250 ml cups until the goal dialog appears, an amount from yesterday being
 * reset on opening, and a removal that would drop below zero ending at zero. waitFor keeps the
 * main looper running because the store answers from its own threads.
 */
package ai.healthtracker.android.bloodpressure.water

import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.MainAct
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.getUserStore
import app.dialog4.GoalReachedDialog
import app.dialog4.WaterSelectDialog
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// BaseApp starts as the program does (routes, ARouter, analytics). The user data store is one per
// process, tied to the first test's files and main looper: each test gets a sandbox of its own
// (a distinct instrumented package), so each starts from a fresh store.
@Config(instrumentedPackages = ["water.ui"])
class WaterActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in one day: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Blocks until the edit is written, so the seeded values are in place before the screen reads
     * them.
     */
    private fun store(block: (MutablePreferences) -> Unit) = runBlocking { getUserStore(app).edit { block(it) } }

    /**
     * first() takes the store's current snapshot and stops collecting.
     */
    private fun stored(): Preferences = runBlocking { getUserStore(app).data.first() }

    /** Opens the page from the water cell of the home tab, as a user does. */
    private fun openFromHomeCard(): WaterActivity {
        // The home list fills after setup, so the cell is awaited before clicking.
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.info_recycler)!!
        waitFor { list.findViewById<View>(R.id.cl_maker_2) != null }
        (list.findViewById<View>(R.id.cl_maker_2)!!.parent.parent as View).performClick()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WaterActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until the condition holds; the data store answers from its own threads. */
    private fun waitFor(condition: () -> Boolean) {
        // This version runs the looper before each check, so the condition is always tested after
        // at least one idle pass.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition() || System.currentTimeMillis() > end) break
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun WaterActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPicked250CupEightTimesReachesTheGoalAndOneRemovedLeaves1750() {
        val act = openFromHomeCard()
        act.findViewById<android.view.View>(R.id.water_select_btn)!!.performClick()
        waitFor { act.supportFragmentManager.findFragmentByTag("WaterSelectDialog") != null }
        val cups = act.supportFragmentManager.findFragmentByTag("WaterSelectDialog") as WaterSelectDialog
        // Picks 250 on the ruler and saves; the wait then requires both the "250ml" label and the
        // dialog's removal.
        cups.requireView().findViewById<RulerValuePicker>(R.id.water_value_picker)!!.selectValue(250)
        cups.requireView().findViewById<android.view.View>(R.id.save_btn)!!.performClick()
        waitFor { act.text(R.id.selected_water_tv) == "250ml" && act.supportFragmentManager.findFragmentByTag("WaterSelectDialog") == null }
        val levels = mutableListOf<Float>()
        // Keeps the existing listener and chains it, so the label still follows the wave while
        // each progress value is recorded.
        val moveLabel = act.binding.waveView.progressUpdateListener
        act.binding.waveView.progressUpdateListener = { progress, height ->
            levels += progress
            moveLabel?.invoke(progress, height)
        }

        // 8 × 250 = 2000 ml, the amount at which the goal dialog appears.
        repeat(8) { act.findViewById<android.view.View>(R.id.increase_btn)!!.performClick() }
        waitFor { act.supportFragmentManager.findFragmentByTag("GoalReachedDialog") != null }
        assertEquals("2000", act.text(R.id.tv_water_amount))
        val dialog = act.supportFragmentManager.findFragmentByTag("GoalReachedDialog") as GoalReachedDialog
        // Shown, the dialog keeps the width its layout gives, so its words stay whole.
        LaunchFlow.showWindows()
        waitFor { dialog.requireView().isLaidOut }
        // 300 dp converted to pixels, allowing a 1 px difference.
        assertEquals(300 * app.resources.displayMetrics.density, dialog.requireView().width.toFloat(), 1f)
        dialog.requireView().findViewById<android.view.View>(R.id.got_it_btn)!!.performClick()
        waitFor { act.supportFragmentManager.findFragmentByTag("GoalReachedDialog") == null }

        // 2000 − 250 = 1750.
        act.findViewById<android.view.View>(R.id.decrease_btn)!!.performClick()
        waitFor { act.text(R.id.tv_water_amount) == "1750" }
        // The wave stands at 87.5% of the way from its base level to the top.
        val base = act.waveProgress
        // The wave rises from waveProgress to 1, so (level − base) / (1 − base) gives the share of
        // the goal: 1750 / 2000 = 0.875.
        assertEquals(0.875f, (levels.last() - base) / (1 - base), 0.001f)
        // 87.5% shows rounded up as "88%".
        assertEquals("88%", act.text(R.id.tv_percentage_progress))
        waitFor { stored()[intPreferencesKey("USER_CURRENT_WATER_VALUE")] == 1750 }
    }

    @Test
    @Config(instrumentedPackages = ["water.ui", "app.dialog4"])
    fun anAmountFromYesterdayStartsTodayFromZero() {
        // Seeds 1500 ml stamped exactly one day ago.
        store {
            it[intPreferencesKey("USER_CURRENT_WATER_VALUE")] = 1500
            it[longPreferencesKey("USER_CURRENT_WATER_TIMESTAMP")] = System.currentTimeMillis() - day
        }
        val act = openFromHomeCard()
        // Waits until the screen rewrites the timestamp to within half a day of now, which shows
        // it has moved the amount to today.
        waitFor { (stored()[longPreferencesKey("USER_CURRENT_WATER_TIMESTAMP")] ?: 0L) > System.currentTimeMillis() - day / 2 }
        assertEquals(0, stored()[intPreferencesKey("USER_CURRENT_WATER_VALUE")])
        waitFor { act.text(R.id.tv_water_amount) == "0" }
    }

    @Test
    @Config(instrumentedPackages = ["water.ui", "app.water"])
    fun removingACupBelowZeroStopsAtZero() {
        // A 250 ml cup against 200 ml stored: one removal would reach −50.
        store {
            it[intPreferencesKey("USER_SELECTED_WATER_VALUE")] = 250
            it[intPreferencesKey("USER_CURRENT_WATER_VALUE")] = 200
            it[longPreferencesKey("USER_CURRENT_WATER_TIMESTAMP")] = System.currentTimeMillis()
        }
        val act = openFromHomeCard()
        waitFor { act.text(R.id.tv_water_amount) == "200" && act.text(R.id.selected_water_tv) == "250ml" }
        act.findViewById<android.view.View>(R.id.decrease_btn)!!.performClick()
        waitFor { act.text(R.id.tv_water_amount) == "0" }
        waitFor { stored()[intPreferencesKey("USER_CURRENT_WATER_VALUE")] == 0 }
        // Reaching zero by removal must not show the goal dialog.
        assertNull(act.supportFragmentManager.findFragmentByTag("GoalReachedDialog"))
    }
}
