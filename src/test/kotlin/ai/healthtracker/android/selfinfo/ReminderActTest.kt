package ai.healthtracker.android.selfinfo

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.Manifest
import android.app.AlarmManager
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.binding2.ReminderCardBindingImpl
import app.reminder.ReminderAdapter
import app.reminder.ReminderSelectDialog
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

    /** A finger's tap on the row at [fromEndDp] from its end (0: its middle), as the screen delivers it. */
    private fun ReminderAdapter.ReminderViewHolder.tap(fromEndDp: Float = 0f) {
        val x = if (fromEndDp == 0f) itemView.width / 2f else itemView.width - fromEndDp * itemView.resources.displayMetrics.density
        val y = itemView.height / 2f
        val time = SystemClock.uptimeMillis()
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        itemView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fromItsRouteAReminderIsAddedOneTurnedOffAndOneDeleted() {
        // The system lets an app that declares it schedule exact alarms (as Android 12 and 13 do).
        val requested = LaunchFlow.app.packageManager.getPackageInfo(LaunchFlow.app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        ShadowAlarmManager.setCanScheduleExactAlarms(Manifest.permission.SCHEDULE_EXACT_ALARM in requested.orEmpty())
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

        // A seeded reminder's switch (drawn 15dp from the row's end, 48dp wide) turns it off, and
        // it stays as the user set it, also on the reopened screen. Turning off asks for no
        // permission, so it works after the user has withdrawn exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        screen.row(1).tap(fromEndDp = 39f)
        idleUntil { dao.getAllReminder().first { it.remType == 1 && it.remHour == 14 }.let { !it.isOpen && it.isFromUser } }
        ARouter.getInstance().build("/set/reminder").navigation(main)
        val reopened = LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity) as ReminderAct
        idleUntil { reopened.mBinding.list.childCount == 4 }
        val row = (0..3).map { reopened.row(it) }.single { it.bean!!.remType == 1 && it.bean!!.remHour == 14 }
        assertFalse(row.binding.endIcon.isSelected)

        // Tapping the row opens the editor on its reminder.
        val edited = screen.row(2)
        edited.tap()
        idleUntil { screen.supportFragmentManager.findFragmentByTag(screen.fragmentTag)?.view != null }
        assertSame(edited.bean, screen.mModel.pendingReminder)
        (screen.supportFragmentManager.findFragmentByTag(screen.fragmentTag) as ReminderSelectDialog).dismissNow()

        // The part a swipe reveals deletes a reminder, but not heart rate's.
        (screen.row(0).binding as ReminderCardBindingImpl).contentLayout.performClick()
        (screen.row(2).binding as ReminderCardBindingImpl).contentLayout.performClick()
        idleUntil { screen.mModel.reminders.size == 3 }
        assertEquals(listOf(0, 1, 1), dao.getAllReminder().map { it.remType }.sorted())
    }
}
