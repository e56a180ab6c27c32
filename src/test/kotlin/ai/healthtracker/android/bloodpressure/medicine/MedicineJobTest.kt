/*
 * Drives the medication screen end to end under Robolectric: LaunchFlow starts the app, ARouter's
 * "/medication/main" route starts the screen, and LaunchFlow.open builds that started activity.
 * The test then waits on the main looper while the screen's list fills with the seeded dose times.
 * It adds two times through the time dialog's callback, marks one taken and deletes one, and
 * checks each change both on screen and through the reminder DAO. Database work finishes on other
 * threads, so every check goes through idleUntil's polling rather than a single idle.
 */
package ai.healthtracker.android.bloodpressure.medicine

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.os.Looper
import blood.heartrate.bloodsugar.blood.R
import clicks.ReminderAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure.medicine"])
class MedicineJobTest {
    /**
     * A getter, so the DAO is looked up on each use, after the app has started, rather than once
     * when the test object is built.
     */
    private val dao get() = DataCore.getInstance().mDataBase.medReminderDao()

    private fun idleUntil(done: () -> Boolean) {
        // 5_000_000_000 ns is a five-second real-time limit; the final assertTrue fails the test
        // if the condition never held.
        val end = System.nanoTime() + 5_000_000_000
        while (!done() && System.nanoTime() < end) {
            // Each pass advances the looper's clock by 100 ms and sleeps 20 ms of real time, so
            // database threads can post their results before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun open(): MedicineActivity {
        // The main activity only serves as the navigation context; the route's intent is read back
        // from the application's shadow.
        val main = LaunchFlow.start()
        ARouter.getInstance().build("/medication/main").navigation(main)
        return LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity) as MedicineActivity
    }

    /** The row of that dose time, once the list shows it there. */
    private fun MedicineActivity.row(hour: Int, minute: Int): ReminderAdapter.MedicineHolder {
        // The index in the screen's medicines is used as the adapter position, e.g. 9:30 sits at
        // index 1 once 8:00 precedes it.
        val position = medicines.indexOfFirst { it.hour == hour && it.minute == minute }
        // For 9 and 30 this gives "09:30", the text the row's time view must show.
        val text = "%02d:%02d".format(hour, minute)
        binding.recyclerView.scrollToPosition(position)
        // Scrolling takes effect only after a layout pass, so this waits until the holder at that
        // position is bound with this time.
        idleUntil { (binding.recyclerView.findViewHolderForAdapterPosition(position) as ReminderAdapter.MedicineHolder?)?.timeTv?.text == text }
        return binding.recyclerView.findViewHolderForAdapterPosition(position) as ReminderAdapter.MedicineHolder
    }

    @Test
    fun fromTheHomeRouteTwoDoseTimesAreAddedOneTakenAndOneDeleted() {
        val screen = open()
        // ReminderCore's seed: 8:00, 13:00 and 18:00.
        idleUntil { screen.medicines.map { it.hour }.sorted() == listOf(8, 13, 18) }
        // Above the list, today and the next six days: today's date first.
        idleUntil { screen.binding.contentLayout.childCount == 7 }
        // Zero-padded day of the month, e.g. the 5th gives "05", matching the first date cell.
        val today = "%02d".format(java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_MONTH])
        assertEquals(today, screen.binding.contentLayout.getChildAt(0).findViewById<android.widget.TextView>(R.id.item_date_name)!!.text.toString())

        // The wheel dialog's confirm hands the picked time to the screen, which keeps the list in
        // time order.
        screen.timeDialog.onTimeSelected!!(9, 30)
        idleUntil { screen.medicines.size == 4 }
        screen.timeDialog.onTimeSelected!!(20, 15)
        idleUntil { screen.medicines.map { it.hour to it.minute } == listOf(8 to 0, 9 to 30, 13 to 0, 18 to 0, 20 to 15) }

        // The id is read before the click; after the two additions, index 1 holds 9:30.
        val taken = screen.medicines[1].id
        screen.row(9, 30).takenTv.performClick()
        idleUntil { dao.get(taken)!!.isTaken }
        idleUntil { screen.row(9, 30).takenTv.text.toString() == screen.getString(R.string.med_taken) }

        // Index 4 is 20:15, the last of the five sorted times.
        val deleted = screen.medicines[4].id
        screen.row(20, 15).deleteView.performClick()
        idleUntil { screen.medicines.size == 4 }
        assertNull(dao.get(deleted))
    }
}
