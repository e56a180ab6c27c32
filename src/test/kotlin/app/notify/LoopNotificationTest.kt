package app.notify

import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.content.Intent
import app.notify.NotificationFlow.atHour
import app.notify.NotificationFlow.clear
import app.notify.NotificationFlow.pass
import app.notify.NotificationFlow.posted
import app.notify.NotificationFlow.postedIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the loop's stage is kept in the app-wide DataStore.
@Config(instrumentedPackages = ["counters"])
class LoopNotificationTest {
    private val app get() = LaunchFlow.app
    private lateinit var zone: TimeZone

    /** At 03:xx nothing else is due on unlocking: no "not used today" notice, article or weather. */
    @Before
    fun start() {
        zone = atHour(3)
        LaunchFlow.start()
        // The start schedules the loop too: the screen going off drops it, the shade is cleared.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        pass(1.0)
        clear()
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun unlockingPostsHeartRateAt10sAnArticleAt30sBloodPressureAt60sAndSugarAt5minUnlessTheScreenGoesOff() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        pass(5.0)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        pass(400.0)
        assertEquals(listOf<Int>(), postedIds())

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        pass(9.5)
        assertEquals(listOf<Int>(), postedIds())
        pass(1.0)
        assertEquals(listOf(1002), postedIds())
        pass(20.0)
        assertEquals(listOf(1002, 1011), postedIds())
        pass(30.0)
        assertEquals(listOf(1002, 1003, 1011), postedIds())
        pass(239.0)
        assertEquals(listOf(1002, 1003, 1011), postedIds())
        pass(1.0)
        assertEquals(listOf(1002, 1003, 1004, 1011), postedIds())
        // Each opens, through the splash, the screen its text names.
        val routes = listOf(1002, 1003, 1004, 1011).map { shadowOf(posted(it)!!.contentIntent).savedIntent.getStringExtra("notification_class_name") }
        assertEquals(listOf("/heart/main", "/press/main", "/sugar/main", "/main/infoDet"), routes)

        // After its last notice the loop is over: a later unlock posts nothing.
        clear()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        pass(400.0)
        assertEquals(listOf<Int>(), postedIds())
    }
}
