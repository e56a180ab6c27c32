package app.notify

import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.content.Intent
import app.core.tasks.saveBoolean
import app.notify.NotificationFlow.atHour
import app.notify.NotificationFlow.clear
import app.notify.NotificationFlow.pass
import app.notify.NotificationFlow.posted
import app.notify.NotificationFlow.text
import blood.heartrate.bloodsugar.blood.R
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import weatherserver.WeatherServer
import java.io.File
import java.util.TimeZone

/** The weather and article notices posted on unlocking, by the hour, from the weather server stand-in. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.base.activity"])
class WeatherNoticeTest {
    private val app get() = LaunchFlow.app
    private lateinit var server: HttpServer
    private val zone = TimeZone.getDefault()

    @Before
    fun start() {
        server = WeatherServer.start(File(javaClass.getResource("/weather")!!.toURI()), 0)
        System.setProperty("server.url", "http://127.0.0.1:" + server.address.port)
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("server.url")
        TimeZone.setDefault(zone)
    }

    /** Unlocks, then waits until notice [id] is posted or [seconds] of looper time have passed. */
    private fun unlock(id: Int, seconds: Double = 8.0) {
        clear()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        var waited = 0.0
        while (posted(id) == null && waited < seconds) {
            pass(0.5)
            Thread.sleep(50)
            waited += 0.5
        }
    }

    @Test
    fun byDayTodaysWeatherAndAnArticleOnceWhileTheSwitchIsOn() {
        atHour(12)
        LaunchFlow.start()
        runBlocking { app.saveBoolean("CAN_SEND_WEATHER_NOTI", false) }
        unlock(1012)
        assertNull(posted(1012))

        runBlocking { app.saveBoolean("CAN_SEND_WEATHER_NOTI", true) }
        unlock(1012)
        // Paris, the city by IP: 8 to 12 °C, 10 now, in the locale's °F.
        val today = posted(1012)!!
        assertEquals("Paris", today.contentView.text(R.id.tv_city))
        assertEquals("46/54°F", today.contentView.text(R.id.tv_temp))
        assertEquals("50", today.contentView.text(R.id.tv_current_temp))
        unlock(1011)
        assertNotNull(posted(1011))

        // Once a day; the article at most every 3 hours.
        unlock(1012)
        assertNull(posted(1012))
        assertNull(posted(1011))
    }

    @Test
    fun byNightNothingTillTwentyThenTomorrowsWeather() {
        atHour(3)
        LaunchFlow.start()
        unlock(1013)
        assertNull(posted(1012))
        assertNull(posted(1013))
        assertNull(posted(1011))

        atHour(21)
        unlock(1013)
        // Tomorrow in Paris (the second day of its forecast): 15 down to 6 °C, in °F.
        assertEquals("59°/43°F", posted(1013)!!.contentView.text(R.id.tv_temp))
    }
}
