package app.notify

import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.WeatherServerRule
import android.content.Intent
import app.core.tasks.saveBoolean
import app.notify.NotificationFlow.atHour
import app.notify.NotificationFlow.clear
import app.notify.NotificationFlow.pass
import app.notify.NotificationFlow.posted
import app.notify.NotificationFlow.postedIds
import app.notify.NotificationFlow.settle
import app.notify.NotificationFlow.text
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.TimeZone

/**
 * The notices posted on unlocking, by the hour: "not used today" (after the measurement's default
 * reminder time: heart rate 10:00, blood pressure 14:00, sugar 8:00), an article (8:00-21:59, every
 * 3 hours) and the weather (today's 6:00-19:59, tomorrow's 20:00-23:59) from the weather server
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.base.activity"])
class UnlockNoticeTest {
    private val app get() = LaunchFlow.app
    @get:Rule
    val weatherServer = WeatherServerRule()
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        TimeZone.setDefault(zone)
    }

    /**
     * Unlocks, waits until notice [id] is up (8 s at most), then the screen goes off, dropping the
     * loop of notifications the unlock started (tested on its own). Returns what was posted.
     */
    private fun unlock(id: Int): List<Int> {
        clear()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        var waited = 0.0
        while (posted(id) == null && waited < 8.0) {
            pass(0.5)
            Thread.sleep(50)
            waited += 0.5
        }
        settle()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        pass(1.0)
        return postedIds()
    }

    @Test
    fun throughADayEachNoticeComesInItsHoursAndOnce() {
        atHour(3)
        LaunchFlow.start()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The clock's first tick of the day opens the day's record of notices.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        settle()
        assertEquals(listOf<Int>(), unlock(1012) - 1001)

        atHour(12)
        runBlocking { app.saveBoolean("CAN_SEND_WEATHER_NOTI", false) }
        // Heart rate and sugar not used after their times, an article; no weather, switched off.
        assertEquals(listOf(1002, 1004, 1011), unlock(1011) - 1001)

        runBlocking { app.saveBoolean("CAN_SEND_WEATHER_NOTI", true) }
        assertEquals(listOf(1012), unlock(1012) - 1001)
        // Paris, the city by IP: 8 to 12 °C, 10 now, in the locale's °F.
        val today = posted(1012)!!.contentView
        assertEquals("Paris", today.text(R.id.tv_city))
        assertEquals("46/54°F", today.text(R.id.tv_temp))
        assertEquals("50", today.text(R.id.tv_current_temp))
        assertEquals(listOf<Int>(), unlock(1012) - 1001)

        atHour(21)
        // Blood pressure now past its time too; tomorrow's weather.
        assertEquals(listOf(1003, 1013), unlock(1013) - 1001)
        // Tomorrow in Paris (the second day of its forecast): 6 up to 15 °C, low first as today's.
        assertEquals("43°/59°F", posted(1013)!!.contentView.text(R.id.tv_temp))
    }
}
