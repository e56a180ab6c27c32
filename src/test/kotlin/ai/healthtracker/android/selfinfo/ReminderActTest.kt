package ai.healthtracker.android.selfinfo

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.app.AlarmManager
import android.os.Looper
import android.view.View
import app.binding2.ReminderCardBindingImpl
import app.reminder.ReminderAdapter
import app.reminder.ReminderSelectDialog
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.selfinfo"])
class ReminderActTest {
    private val dao get() = DataCore.instance.mDataBase.reminderDao()!!

    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 5_000_000_000
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun ReminderAct.row(index: Int): ReminderAdapter.ReminderViewHolder {
        idleUntil { mBinding.list.findViewHolderForAdapterPosition(index) != null }
        return mBinding.list.findViewHolderForAdapterPosition(index) as ReminderAdapter.ReminderViewHolder
    }

    @Test
    fun fromItsRouteAReminderIsAddedOneTurnedOffAndOneDeleted() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val main = LaunchFlow.start()
        ARouter.getInstance().build("/set/reminder").navigation(main)
        val screen = LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity) as ReminderAct
        // The three seeded measurement reminders.
        idleUntil { screen.mModel.reminders.size == 3 && screen.mBinding.list.childCount == 3 }

        // The add button opens the select dialog, whose save keeps its default: blood pressure at 8:00.
        screen.findViewById<View>(R.id.tv_add)!!.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag(screen.fragmentTag)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(screen.fragmentTag) as ReminderSelectDialog
        dialog.requireView().findViewById<View>(R.id.tv_save)!!.performClick()
        idleUntil { dao.getAllReminder().any { it.remType == 1 && it.remHour == 8 && it.remMin == 0 && it.isOpen } }
        idleUntil { screen.mModel.reminders.size == 4 }

        // A seeded reminder's switch turns it off, and it stays as the user set it.
        screen.row(1).binding.rootLayout.performClick()
        idleUntil { dao.getAllReminder().first { it.remType == 1 && it.remHour == 14 }.let { !it.isOpen && it.isFromUser } }

        // The part a swipe reveals deletes a reminder, but not heart rate's.
        (screen.row(0).binding as ReminderCardBindingImpl).contentLayout.performClick()
        (screen.row(2).binding as ReminderCardBindingImpl).contentLayout.performClick()
        idleUntil { screen.mModel.reminders.size == 3 }
        assertEquals(listOf(0, 1, 1), dao.getAllReminder().map { it.remType }.sorted())
    }
}
