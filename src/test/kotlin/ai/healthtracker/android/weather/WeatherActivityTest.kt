/*
 * Runs the weather screen under Robolectric against a local HTTP server fed from a per-test copy
 * of the "/weather" test resources. Before each test the copy is made, the server started and its
 * address published as the "server.url" system property; after it, all three are undone in
 * reverse. Each test opens the screen through its route, drives it with clicks or shadow services,
 * and polls with waitFor, which idles the main looper until the screen shows the expected text.
 * One test edits the copied files mid-run to change what the city lookup returns.
 */
package ai.healthtracker.android.weather

import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.getBoolean
import app.dialog2.WeatherNetErrorDialog
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import com.sun.net.httpserver.HttpServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlin.io.path.createTempDirectory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the unit preference and the weather repository are one per process.
@Config(instrumentedPackages = ["ai.healthtracker.android.weather"])
class WeatherActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Started anew before every test and stopped after it, so each test talks to its own server.
     */
    private lateinit var server: HttpServer

    /** The server's data: a copy, so a test can change which city the lookup by IP names. */
    private val data: File = createTempDirectory("weather").toFile()

    @Before
    fun start() {
        // JUnit makes a new instance, and so a new temp directory, per test; edits to this copy
        // never touch the resources or another test.
        File(javaClass.getResource("/weather")!!.toURI()).copyRecursively(data)
        server = WeatherServer.start(data, 0)
        // The URL takes the port read back from the running server's address rather than the one
        // passed to start.
        System.setProperty("server.url", "http://127.0.0.1:" + server.address.port)
    }

    @After
    fun stop() {
        server.stop(0)
        // Cleared so nothing after this test reads the URL of a stopped server.
        System.clearProperty("server.url")
        data.deleteRecursively()
    }

    /** Opens the screen the way the home card's WeatherClickListener does, through its route. */
    private fun openFromHomeCard(): WeatherActivity {
        ARouter.getInstance().build("/weather/main").navigation(app)
        // Robolectric only records the route's started intent; taking it here and building the
        // activity from it runs that intent through create, start and resume.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until the condition holds; the requests answer on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // idle runs only what is already due; the sleep gives the request threads time to post
            // their answers.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a timeout fails with this assertion rather than
        // passing silently.
        assertTrue(condition())
    }

    private fun WeatherActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads 0 while the list has no adapter yet, so a wait can begin before the data arrives.
     */
    private fun WeatherActivity.items(id: Int) = findViewById<RecyclerView>(id)!!.adapter?.itemCount ?: 0

    @Test
    fun theCityByIpShowsItsWeatherInTheChosenUnitAndAPullRefreshesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val act = openFromHomeCard()
        // No location fix: the city comes from the lookup by IP (Paris), then its weather.
        waitFor { act.text(R.id.tv_city) == "Paris" && act.text(R.id.hour_temp) == "10" }
        // At least two days and one hour, not exact counts.
        waitFor { act.items(R.id.rv_weather_week) >= 2 && act.items(R.id.rv_weather) >= 1 }
        assertEquals("light rain", act.text(R.id.tv_weather_desc))
        assertEquals("800", act.weatherfragment.binding!!.visibilityItem.contentTv.text.toString())
        act.findViewById<View>(R.id.iv_setting)!!.performClick()
        waitFor { act.weatherSettingsFragment.isVisible }
        val unitSwitch = act.findViewById<WeatherTemperatureUnitSwitchView>(R.id.temperature_unit_switch_view)!!
        // The click is sent only after switchBlock has been set.
        waitFor { unitSwitch.switchBlock != null }
        unitSwitch.performClick()
        // 10 °C is 50 °F.
        waitFor { act.text(R.id.hour_temp) == "50" }
        // The settings toolbar's back arrow goes through the screen's back callback to the weather.
        act.weatherSettingsFragment.binding!!.toolBar.backBtn.performClick()
        waitFor { act.weatherfragment.isVisible && !act.weatherSettingsFragment.isVisible }
        // Pulled to refresh after moving: the lookup now names London, shown in °F too (20 °C).
        val servers = File(data, "api/js/servers")
        // Every "Paris" in the copied lookup file becomes "London"; the resources keep Paris.
        servers.writeText(servers.readText().replace("Paris", "London"))
        // Calls the refresh listener directly instead of simulating a pull gesture.
        act.weatherfragment.binding!!.pullToRefresh.headerRefreshListener.onRefresh()
        // 20 °C × 9/5 + 32 = 68 °F, as 10 °C gave 50.
        waitFor { act.text(R.id.tv_city) == "London" && act.text(R.id.hour_temp) == "68" }
    }

    @Test
    fun aLocationTheGeocoderCannotNameFallsBackToTheCityByIp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fix the geocoder finds no address for (Robolectric's geocoder knows none).
        val locations = app.getSystemService(LocationManager::class.java)
        // A fix near central Paris, chosen so the fallback city matches the one the lookup by IP
        // names.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })
        val act = openFromHomeCard()
        waitFor { act.text(R.id.tv_city) == "Paris" && act.text(R.id.hour_temp) == "10" }
    }

    @Test
    fun theDailyNoticeSwitchIsStoredForTheNotifier() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val act = openFromHomeCard()
        act.findViewById<View>(R.id.iv_setting)!!.performClick()
        val check = act.findViewById<View>(R.id.rem_check)!!
        waitFor { act.weatherSettingsFragment.isVisible && check.isSelected }
        act.findViewById<View>(R.id.rl_switch_keep)!!.performClick()
        // The read defaults to true, so the wait ends only once false is actually stored.
        waitFor { !runBlocking { getBoolean(app, "CAN_SEND_WEATHER_NOTI", true) } }
        assertFalse(check.isSelected)
    }

    @Test
    fun withoutNetworkItOffersTheNetworkSettingsAndWithoutPermissionItAsksForIt() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the second open can run with the network restored.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var act = openFromHomeCard()
        waitFor { act.supportFragmentManager.fragments.any { it is WeatherNetErrorDialog } }
        shadowOf(connectivity).setActiveNetworkInfo(online)
        act = openFromHomeCard()
        // Fine location is never granted in this test, so the second open should ask for it.
        waitFor { shadowOf(act).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true }
        // While that request is pending, the city label still reads "Weather".
        assertEquals("Weather", act.text(R.id.tv_city))
    }
}
