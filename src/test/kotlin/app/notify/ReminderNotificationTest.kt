package app.notify

import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.base.core.canSendNotification
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.core.tasks.saveBoolean
import app.reminder.ReminderModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.notify"])
class ReminderNotificationTest {
    private val app get() = LaunchFlow.app
    private val manager get() = app.getSystemService(NotificationManager::class.java)!!

    private fun posted(id: Int): Notification? = manager.activeNotifications.firstOrNull { it.id == id }?.notification

    /** Runs the main looper while background work goes on, until [done] holds or 5 s have passed. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The clock's tick, as the system sends it to the receiver BaseApp registers. */
    private fun tick() {
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        val end = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > end }
    }

    @Test
    fun aBloodPressureReminderDueNowPostsOnTheTickOnlyWhileOnAndItsTapOpensTheScreenThroughTheSplash() {
        LaunchFlow.start()
        // Reminders of a measurement fire once that measurement has been used.
        runBlocking { app.saveBoolean("IS_USED_BP", true) }
        // Keeps the reminder's minute from passing before the tick, and off the seeded 14:00 one.
        while (Calendar.getInstance().let { it[Calendar.SECOND] > 30 || it[Calendar.HOUR_OF_DAY] == 14 && it[Calendar.MINUTE] == 0 }) Thread.sleep(1000)
        val now = Calendar.getInstance()
        val due = { open: Boolean ->
            NotificationCore.instance.reminders.orEmpty().any { it.remType == 1 && it.remHour == now[Calendar.HOUR_OF_DAY] && it.remMin == now[Calendar.MINUTE] && it.isOpen == open }
        }

        val model = ReminderModel()
        val reminder = ReminderBean(0, 1, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], false, false)
        model.reminderChanged(app, reminder, false)
        idleUntil { due(false) }
        assertTrue(due(false))
        tick()
        assertNull(posted(1003))
        // The resident notification is refreshed on the day's first tick.
        assertTrue(posted(1001)!!.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // Robolectric's clock starts near zero; the receiver lets a type pop once a minute.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        model.reminderChanged(app, reminder, true)
        idleUntil { due(true) }
        assertTrue(due(true))
        tick()
        idleUntil { posted(1003) != null }
        val notification = posted(1003)!!
        assertEquals("cid_fist_bpId", notification.channelId)

        // The tap starts a flow of its own: screens started before it are not followed.
        shadowOf(app).clearNextStartedActivities()
        val splash = LaunchFlow.open(shadowOf(notification.contentIntent).savedIntent)
        val main = LaunchFlow.follow(splash)
        val front = LaunchFlow.follow(main)
        assertTrue(front.javaClass.name, front is BloodPressureActivity)
    }

    @Test
    fun eachKindOfPopPassesTheDailyGateOnce() {
        // The day's first call writes the day's record; the refresh (0) then passes once more.
        canSendNotification(0)
        canSendNotification(0)
        assertEquals(listOf(true, true, true), listOf(4, 5, 6).map { canSendNotification(it) })
        assertEquals(listOf(false, false, false, false, false), listOf(0, 4, 5, 6, 1).map { canSendNotification(it) })
    }
}
