/*
 * Runs the repository against a local WeatherServer that answers from the test's "/weather"
 * resource files. The "server.url" property points the requests at that server. The repository's
 * callbacks have run by the next line, so each assertion follows its fetch directly.
 * AppContextHolder.temperature starts at 1005.0 and shows whether a fetch stored a new
 * temperature. The last test checks that WeatherNotificationJob refreshes only when its saved
 * refresh stamp is at least three hours old.
 */
package app.health.utils

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.core.tasks.AppContextHolder
import app.core.tasks.getCommonStore
import app.model.CurrentWeather
import com.sun.net.httpserver.HttpServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the DataStore singletons stay tied to the first test that opens them.
@Config(application = Application::class, instrumentedPackages = ["weather.ui"])
class WeatherRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * File(URI) needs a file URI, so the resources must lie on disk rather than inside a jar.
     */
    private val data = File(javaClass.getResource("/weather")!!.toURI())

    @Before
    fun start() {
        // The repository and the job read the app context and the temperature from this holder, so
        // both are set before each test.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        AppContextHolder.temperature = 1005.0
        // Port 0 lets the system pick a free port, which server.address.port reads back.
        server = WeatherServer.start(data, 0)
        System.setProperty("server.url", "http://127.0.0.1:" + server.address.port)
    }

    @After
    fun stop() {
        server.stop(0)
        // Clearing the property stops one test's port from carrying over into another test.
        System.clearProperty("server.url")
    }

    @Test
    fun `the city by IP and its current weather come from the server`() {
        val repository = WeatherRepository()
        var city = ""
        // Only the callback's third value, the city name, is used here.
        repository.fetchSpeedTestServers { _, _, name -> city = name }
        assertEquals("Paris", city)
        var weather: CurrentWeather? = null
        repository.fetchCurrentWeather(city, "net") { weather = it }
        assertEquals("Paris", weather!!.name)
        assertEquals(283.15, weather!!.main.temp, 1e-9)
        assertEquals(800, weather!!.visibility)
        assertEquals("light rain", weather!!.weather[0].description)
        // 283.15 K is stored as 10.0, so the current-weather fetch also saves the temperature in
        // Celsius.
        assertEquals(10.0, AppContextHolder.temperature, 1e-9)
    }

    @Test
    fun `an unknown city or a stopped server marks the data for refresh and calls nothing`() {
        val repository = WeatherRepository()
        // Reset first, so only the failed fetch can set it back to true.
        repository.needsRefresh = false
        var weather: CurrentWeather? = null
        repository.fetchCurrentWeather("Atlantis", "net") { weather = it }
        assertNull(weather)
        assertTrue(repository.needsRefresh)
        // With the server stopped, the request itself fails instead of getting an unknown-city
        // answer.
        server.stop(0)
        repository.needsRefresh = false
        repository.fetchCurrentWeather("London", "loc") { weather = it }
        assertNull(weather)
        assertTrue(repository.needsRefresh)
    }

    @Test
    fun `the forecast parses into its city and three-hourly items, a cut one into no list`() {
        val xml = File(data, "v1/weather/forecast/London.xml").readText()
        val forecast = WeatherParser.parse(xml)
        assertEquals(3600L, forecast.city.timezone)
        assertEquals(16, forecast.list.size)
        // The second item is 10800 s, three hours, after 1717236000.
        assertEquals(1717236000L + 10800, forecast.list[1].dt)
        assertEquals(291.15, forecast.list[1].main.temp, 1e-9)
        assertEquals("02d", forecast.list[1].weather[0].icon)
        // Cutting the XML before its closing tag leaves the parsed forecast with a null list
        // rather than an empty one.
        assertNull(WeatherParser.parse(xml.substringBefore("</weather_list_response>")).list)
        // The icon that occurs most often among the items wins: 01d in half of them.
        assertEquals("01d", WeatherRepository.mostCommonItem(WeatherRepository(), forecast.list).weather[0].icon)
    }

    @Test
    fun `the weather notice fetches again only three hours after its last refresh`() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        runBlocking {
            // A stamp two hours old is too recent, so the job does not fetch.
            getCommonStore(context).edit { it[longPreferencesKey("WEATHER_NOTI_REFRESH")] = now - 2 * 3600 * 1000 }
            WeatherNotificationJob(context).run()
        }
        // The wait gives any stray fetch time to run before the check that the marker is
        // unchanged.
        Thread.sleep(1000)
        assertEquals(1005.0, AppContextHolder.temperature, 1e-9)
        runBlocking {
            // At four hours old the refresh is due.
            getCommonStore(context).edit { it[longPreferencesKey("WEATHER_NOTI_REFRESH")] = now - 4 * 3600 * 1000 }
            WeatherNotificationJob(context).run()
        }
        // The refresh runs on its own IO coroutine: the city by IP, then its current weather.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop polls until the marker changes or ten seconds pass, whichever comes first.
        while (AppContextHolder.temperature == 1005.0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(10.0, AppContextHolder.temperature, 1e-9)
    }
}
