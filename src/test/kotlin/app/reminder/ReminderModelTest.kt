package app.reminder

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.reminder"])
class ReminderModelTest {
    private val app get() = LaunchFlow.app
    private val dao get() = DataCore.instance.mDataBase.reminderDao()!!

    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 5_000_000_000
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The reminders a fresh scan lists, by type, as open or closed. */
    private fun scan(): Map<Int, Boolean> = scanned().reminders.associate { it.remType to it.isOpen }

    /** A model as ReminderAct makes it, once its scan lists the three reminders seeded at start. */
    private fun scanned(): ReminderModel {
        idleUntil { dao.getAllReminder().size == 3 }
        val model = ReminderModel().apply { scanReminder(app) }
        idleUntil { model.reminders.size == 3 }
        return model
    }

    @Test
    fun seededRemindersFollowTheNotificationPermissionUntilTheUserClosesOne() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // ReminderCore seeds heart rate (0), blood pressure (1) and blood sugar (4) at the start.
        notifications.setNotificationsEnabled(false)
        assertEquals(mapOf(0 to false, 1 to false, 4 to false), scan())
        notifications.setNotificationsEnabled(true)
        assertEquals(mapOf(0 to true, 1 to true, 4 to true), scan())

        val model = scanned()
        model.reminderChanged(app, model.reminders.first { it.remType == 1 }, false)
        idleUntil { dao.getAllReminder().first { it.remType == 1 }.isFromUser }
        assertEquals(mapOf(0 to true, 1 to false, 4 to true), scan())
    }
}
