package ai.healthtracker.android.bloodpressure

import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import weatherserver.WeatherServer
import java.io.File

/**
 * Runs the weather server stand-in over the test data in /weather on a free loopback port for
 * each test; the system property server.url points the program at it.
 */
class WeatherServerRule : ExternalResource() {
    private lateinit var server: HttpServer

    override fun before() {
        server = WeatherServer.start(File(javaClass.getResource("/weather")!!.toURI()), 0)
        System.setProperty("server.url", "http://127.0.0.1:" + server.address.port)
    }

    override fun after() {
        server.stop(0)
        System.clearProperty("server.url")
    }
}
