/*
 * Fetches weather for the device's area and passes it to callbacks. A place name is found from the
 * last known location via reverse geocoding; if that gives nothing, the first entry of a public
 * server-list endpoint is used instead. The name is normalized and sent either to a
 * current-weather endpoint, whose XML is parsed with a pull parser, or to a forecast endpoint,
 * whose JSON is parsed with Gson. All network listeners share the refreshing and needsRefresh
 * flags, and the companion keeps one lazily created instance.
 */
package app.health.utils

import android.content.Context
import android.location.Geocoder
import app.core.tasks.AppContextHolder
import android.app.Application
import app.extensions.getDrawableResId
import app.extensions.getLastKnownLocation
import app.extensions.kelvinToCelsius
import app.model.CityLocation
import app.model.CurrentWeather
import app.model.Forecast5Day
import app.model.ForecastEntry
import app.model.WeatherHour
import app.model.WeatherWeek
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader
import java.net.URLEncoder
import java.util.Locale

/**
 * Holds the shared refresh flags and fixed display slots, and runs the location-to-weather request
 * chains on HttpClient.
 */
class WeatherRepository {

    /**
     * Set back to false by every error listener and by a forecast parse, whether or not it
     * succeeds; nothing in this class sets it to true.
     */
    var refreshing = false
    /**
     * Only ever set to true here: by geocoding exceptions and by network errors, so callers can
     * tell a load failed.
     */
    var needsRefresh = true

    /**
     * Five day labels for the week view, in a fixed order.
     */
    val days = listOf(WeatherWeek("Today"), WeatherWeek("Thu"), WeatherWeek("Fri"), WeatherWeek("Sat"), WeatherWeek("Sun"))
    /**
     * Eight three-hour slots from 00:00 to 21:00, matching the three-hour step of a five-day
     * forecast.
     */
    val times = listOf(WeatherHour("00:00"), WeatherHour("03:00"), WeatherHour("06:00"), WeatherHour("09:00"), WeatherHour("12:00"), WeatherHour("15:00"), WeatherHour("18:00"), WeatherHour("21:00"))

    // Picks the last item whose weather icon occurs most often; falls back to a random item.
    fun mostCommonItem(list: List<Forecast5Day.ForecastItem>): Forecast5Day.ForecastItem {
        // Counts items per icon id; for example icons A, B, A give A→2 and B→1.
        val frequencyMap = HashMap<Int, Int>()
        val lastItems = HashMap<Int, Forecast5Day.ForecastItem>()
        for (item in list) {
            // Only the first weather entry of each item is counted, so every item needs at least
            // one.
            val weatherIcon = item.weather[0].iconUrl
            frequencyMap[weatherIcon] = (frequencyMap[weatherIcon] ?: 0) + 1
            // Later items overwrite earlier ones, so for A, B, A the third item is stored for A.
            lastItems[weatherIcon] = item
        }
        var mostCommonWeatherIcon: Int? = null
        var highestFrequency = 0
        // The comparison is strict, so on a tie the icon met first in HashMap iteration order
        // wins, not the one met first in the list.
        for ((weatherIcon, frequency) in frequencyMap) {
            if (frequency > highestFrequency) {
                mostCommonWeatherIcon = weatherIcon
                highestFrequency = frequency
            }
        }
        // The random fallback is reached only when no icon was counted, which happens only for an
        // empty list.
        return mostCommonWeatherIcon?.let { lastItems[it] } ?: list.random()
    }

    /**
     * Calls the callback synchronously on the calling thread. The second argument is "loc" when a
     * place was found and "net" otherwise, and the city is empty in the "net" case.
     */
    fun reverseGeocode(lat: Double, lon: Double, context: Context, callback: (String, String) -> Unit) {
        val geocoder = Geocoder(context, Locale.ENGLISH)
        try {
            // The lookup blocks, which is why loadWeatherNotification calls this from an IO
            // coroutine.
            val addresses = geocoder.getFromLocation(lat, lon, 1)
            if (addresses != null && addresses.size > 0) {
                // This is the address's admin area, such as a state or province, not its locality.
                val city: String = addresses[0].adminArea
                callback(city, "loc")
            } else {
                callback("", "net")
            }
        } catch (e: Exception) {
            callback("", "net")
            // The callback runs before the flag is set, so code inside the callback still sees the
            // old needsRefresh value.
            needsRefresh = true
        }
    }

    /**
     * Action 7709 loads the forecast, while 7708 and 7711 load current weather. Any other value
     * launches a coroutine that does nothing. In both branches an empty place name from the last
     * fallback ends the chain without calling the callback.
     */
    fun loadWeatherNotification(context: Context, action: Int, callback: (CityLocation) -> Unit) {
        // The SupervisorJob lets a failure in this coroutine end without cancelling anything else.
        // ExceptionLogger is attached as part of the context.
        CoroutineScope(SupervisorJob().plus(Dispatchers.IO).plus(ExceptionLogger())).launch {
            when (action) {
                7708, 7711 -> {
                    // The network lookup is used when there is no last known location at all, and
                    // also when a location exists but reverse geocoding returns an empty name.
                    getLastKnownLocation()?.let { loc ->
                        reverseGeocode(loc.latitude, loc.longitude, context) { city, _ ->
                            if (city.isNotEmpty()) fetchCurrentWeather(city, "loc", WeatherResultLambda(city, callback))
                            else fetchSpeedTestServers { _, _, netCity ->
                                if (netCity.isNotEmpty()) fetchCurrentWeather(netCity, "net", WeatherResultLambda(netCity, callback))
                            }
                        }
                    } ?: fetchSpeedTestServers { _, _, city ->
                        if (city.isNotEmpty()) fetchCurrentWeather(city, "net", WeatherResultLambda(city, callback))
                    }
                }
                // The WeatherCallback wrapper decides which of the two fetchForecast overloads
                // Kotlin calls.
                7709 -> {
                    getLastKnownLocation()?.let { loc ->
                        reverseGeocode(loc.latitude, loc.longitude, context) { city, _ ->
                            if (city.isNotEmpty()) fetchForecast(city, "loc", WeatherCallback(this@WeatherRepository, callback, city))
                            else fetchSpeedTestServers { _, _, netCity ->
                                if (netCity.isNotEmpty()) fetchForecast(netCity, "net", WeatherCallback(this@WeatherRepository, callback, netCity))
                            }
                        }
                    } ?: fetchSpeedTestServers { _, _, city ->
                        if (city.isNotEmpty()) fetchForecast(city, "net", WeatherCallback(this@WeatherRepository, callback, city))
                    }
                }
            }
        }
    }

    /**
     * Hands on the latitude, longitude and name of the first listed server. It calls nothing back
     * on an empty body or an empty list.
     */
    fun fetchSpeedTestServers(callback: (lat: Double, lon: Double, cityName: String) -> Unit) {
        val listener = object : ResponseCallback<String> {
            override fun onError(error: Exception) {
                needsRefresh = true
                // Unlike reverseGeocode, a failure here never reaches the caller's callback, so
                // the chain stops silently.
                if (refreshing) refreshing = false
            }
            override fun convert(body: String?): String? {
                return body
            }
            override fun onSuccess(result: String) {
                if (result.isNotEmpty()) {
                    // The body must be a JSON array; each element is read as a ForecastEntry with
                    // lat, lon and name as strings that can be converted to Double.
                    val servers = Gson().fromJson<List<ForecastEntry>>(result, object : TypeToken<List<ForecastEntry>>() {}.type)
                    if (servers.isNotEmpty()) {
                        val server = servers[0]
                        // The callback is skipped while AppContextHolder.app is null.
                        if (AppContextHolder.app != null) {
                            callback(server.lat.toDouble(), server.lon.toDouble(), server.name)
                        }
                    }
                }
            }
        }
        val spdurl = "https://www.speedtest.net/api/js/servers?engine=js&https_functional=true&limit=3"
        val httpInstance = HttpClient.getInstance()
        httpInstance.request(spdurl, listener)
    }

    /**
     * Passes the caller's listener straight to the client, so that listener does all parsing and
     * flag handling.
     */
    private fun fetchForecast(city: String, src: String, listener: ResponseCallback<String>) {
        var cl = URLEncoder.encode(normalizeCity(city), "UTF-8")
        val url = "http://203.0.113.10:8081/v1/weather/forecast?city=$cl&src=$src"
        HttpClient.getInstance().request(url, listener)
    }

    /**
     * Parses the forecast JSON itself and calls the callback only when Gson returns an object.
     */
    private fun fetchForecast(city: String, src: String, callback: (Forecast5Day) -> Unit) {
        var cl = URLEncoder.encode(normalizeCity(city), "UTF-8")
        val url = "http://203.0.113.10:8081/v1/weather/forecast?city=$cl&src=$src"
        val listener = object : ResponseCallback<String> {
            override fun onError(error: Exception) {
                needsRefresh = true
                if (refreshing) {
                    refreshing = false
                }
            }

            override fun convert(body: String?): String? {
                return body
            }

            override fun onSuccess(result: String) {
                var forecast: Forecast5Day? = null
                try {
                    // A parse failure is printed and leaves forecast null, so the callback is
                    // skipped but the flag below is still cleared.
                    forecast = Gson().fromJson(result, Forecast5Day::class.java)
                } catch (err: Exception) {
                    err.printStackTrace()
                }
                refreshing = false
                forecast?.let(callback)
            }
        }

        HttpClient.getInstance().request(url, listener)
    }

    /**
     * On success it always calls the callback, even when few tags were found, so any field of
     * CurrentWeather may stay unset.
     */
    fun fetchCurrentWeather(city: String, src: String, callback: (CurrentWeather) -> Unit) {
        // The city is normalized before URL-encoding, so "Paris, FR" is sent as "Paris".
        val url = "http://203.0.113.10:8081/v1/weather/current?city=${URLEncoder.encode(normalizeCity(city), "UTF-8")}&src=$src"
        val listener = object : ResponseCallback<String> {
            override fun onError(error: Exception) {
                needsRefresh = true
                if (refreshing) {
                    refreshing = false
                }
            }

            override fun convert(body: String?): String? {
                return body
            }

            override fun onSuccess(result: String) {
                val weather = CurrentWeather()
                // A fresh factory and parser are made for each response; nothing is reused between
                // calls.
                val factory = XmlPullParserFactory.newInstance()
                val parser = factory.newPullParser()
                parser.setInput(StringReader(result))
                var eventType = parser.eventType
                // The loop stops at the closing weather_response tag or at the end of the
                // document, whichever comes first.
                loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                    // The name is read before the switch, so for END_TAG events it holds the
                    // closing tag's name.
                    val tagName = parser.name
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            tagName?.let {
                                when (it) {
                                    "timezone" -> {
                                        // nextText moves the parser to the matching END_TAG, so
                                        // the next call to parser.next() moves past that element.
                                        weather.timezone = parser.nextText().toLong()
                                    }
                                    "clouds" -> {
                                        val all = parser.getAttributeValue(null, "all").toInt()
                                        val clouds = CurrentWeather.Clouds()
                                        clouds.all = all
                                        weather.clouds = clouds
                                    }
                                    "dt" -> {
                                        weather.dt = parser.nextText().toLong()
                                    }
                                    "id" -> {
                                        weather.id = parser.nextText().toInt()
                                    }
                                    "cod" -> {
                                        weather.cod = parser.nextText().toInt()
                                    }
                                    "sys" -> {
                                        // The id here is the sys element's attribute; the "id"
                                        // case above matches only a separate element named id.
                                        val type = parser.getAttributeValue(null, "type").toInt()
                                        val id = parser.getAttributeValue(null, "id").toInt()
                                        val country = parser.getAttributeValue(null, "country")
                                        val sunrise =
                                            parser.getAttributeValue(null, "sunrise").toLong()
                                        val sunset =
                                            parser.getAttributeValue(null, "sunset").toLong()
                                        val sys = CurrentWeather.Sys()
                                        sys.type = type
                                        sys.id = id
                                        sys.country = country
                                        sys.sunrise = sunrise
                                        sys.sunset = sunset
                                        weather.sys = sys
                                    }
                                    "base" -> {
                                        weather.base = parser.nextText()
                                    }
                                    "main" -> {
                                        val temp = parser.getAttributeValue(null, "temp").toDouble()
                                        val feelsLike = parser.getAttributeValue(null, "feels_like").toDouble()
                                        val tempMin = parser.getAttributeValue(null, "temp_min").toDouble()
                                        val tempMax = parser.getAttributeValue(null, "temp_max").toDouble()
                                        val pressure = parser.getAttributeValue(null, "pressure").toInt()
                                        val seaLevel = parser.getAttributeValue(null, "sea_level").toInt()
                                        val grndLevel = parser.getAttributeValue(null, "grnd_level").toInt()
                                        val humidity = parser.getAttributeValue(null, "humidity").toInt()
                                        val main = CurrentWeather.Main()
                                        main.temp = temp
                                        // Also writes the converted temperature to the shared
                                        // AppContextHolder, as a side effect of parsing.
                                        AppContextHolder.temperature = kelvinToCelsius(temp)
                                        main.feelsLike = feelsLike
                                        main.tempMin = tempMin
                                        main.tempMax = tempMax
                                        main.pressure = pressure
                                        main.seaLevel = seaLevel
                                        main.grndLevel = grndLevel
                                        main.humidity = humidity
                                        weather.main = main
                                    }
                                    "name" -> {
                                        weather.name = parser.nextText()
                                    }
                                    "rain" -> {
                                        val rain = CurrentWeather.Rain()
                                        // Any rain amount in the response is ignored; a present
                                        // rain element always gives 0.0.
                                        rain.oneHour = 0.0
                                        weather.rain = rain
                                    }
                                    "wind" -> {
                                        val speed = parser.getAttributeValue(null, "speed").toDouble()
                                        val deg = parser.getAttributeValue(null, "deg").toInt()
                                        val gust = parser.getAttributeValue(null, "gust").toDouble()
                                        val wind = CurrentWeather.Wind()
                                        wind.speed = speed
                                        wind.deg = deg
                                        wind.gust = gust
                                        weather.wind = wind
                                    }
                                    "coord" -> {
                                        val lat =
                                            parser.getAttributeValue(null, "lat").toDouble()
                                        val lon =
                                            parser.getAttributeValue(null, "lon").toDouble()
                                        val coord = CurrentWeather.Coord()
                                        coord.lat = lat
                                        coord.lon = lon
                                        weather.coord = coord
                                    }
                                    "weather" -> {
                                        val id = parser.getAttributeValue(null, "id").toInt()
                                        val main = parser.getAttributeValue(null, "main")
                                        val description =
                                            parser.getAttributeValue(null, "description")
                                        val icon = parser.getAttributeValue(null, "icon")
                                        val weatherItem = CurrentWeather.WeatherItem()
                                        weatherItem.id = id
                                        weatherItem.main = main
                                        weatherItem.description = description
                                        weatherItem.icon = icon
                                        // The icon code becomes a drawable name such as
                                        // ic_weather_<icon>, and its resource id is stored on the
                                        // item and in AppContextHolder. When there is no app
                                        // context, iconUrl is not set.
                                        AppContextHolder.app?.let { context ->
                                            (context as Application).getDrawableResId(
                                                "ic_weather_$icon"
                                            ).also { resId ->
                                                weatherItem.iconUrl = resId
                                                AppContextHolder.weatherIcon = resId
                                            }
                                            AppContextHolder.weatherMain = weatherItem.main
                                        }
                                        // Only the most recent weather element is kept
                                        val weatherItems = mutableListOf<CurrentWeather.WeatherItem>()
                                        weather.weather = weatherItems
                                        weatherItems.add(weatherItem)
                                    }
                                    "visibility" -> {
                                        weather.visibility = parser.nextText().toInt()
                                    }
                                }
                            }
                        }
                        // Only the closing tag of the root ends the loop early; other END_TAG
                        // events are skipped.
                        XmlPullParser.END_TAG -> {
                            when (tagName) {
                                "weather_response" -> break@loop
                            }
                        }
                    }
                    // Every branch, including those that called nextText, moves on with one next()
                    // call.
                    eventType = parser.next()
                }
                // Called on the network callback's thread; fetchCurrentWeather does not switch
                // threads.
                callback(weather)
            }
        }

        HttpClient.getInstance().request(url, listener)
    }

    // The notification refresh loads the same data as the notifications themselves.
    fun refreshWeatherInfo(context: Context, action: Int, callback: (CityLocation) -> Unit) =
        loadWeatherNotification(context, action, callback)

    /**
     * Passes this repository on to forecastSyncCoroutine along with the current temperature, icon
     * and timezone offset.
     */
    suspend fun updateWeekForecast(forecasts: List<Forecast5Day.ForecastItem>, temp: Double, icon: Int, timezone: Long, callback: (List<WeatherWeek>) -> Unit) =
        forecastSyncCoroutine(forecasts, this, temp, icon, timezone, callback)

    /**
     * Passes this repository on to forecastSaveCoroutine with both the items and the whole
     * forecast.
     */
    suspend fun updateHourForecast(forecasts: List<Forecast5Day.ForecastItem>, forecast: Forecast5Day, timezone: Long, context: Context, temp: Double, icon: Int, callback: (List<WeatherHour>) -> Unit) =
        forecastSaveCoroutine(forecasts, forecast, timezone, context, this, temp, icon, callback)

    companion object {
        // Exposed to Java as a Lazy field. Kotlin's default lazy is synchronized, so all threads
        // get the same repository.
        @JvmField
        val instance = lazy { WeatherRepository() }

        @JvmStatic
        fun mostCommonItem(repository: WeatherRepository, list: List<Forecast5Day.ForecastItem>) = repository.mostCommonItem(list)

        // The first call creates the instance; later calls return it.
        fun getInstance(): WeatherRepository = instance.value

        // Any input that contains "shanghai" in any case is mapped to one fixed name. Other input
        // is cut at its first comma without trimming, so " Berlin,DE" becomes " Berlin".
        fun normalizeCity(raw: String): String {
            // Trimming and lowercasing are used only for the check; the other branch works on the
            // raw string.
            val lower = raw.trim().lowercase(Locale.getDefault())
            return when {
                lower.contains("shanghai") -> "上海市"
                else -> raw.split(",")[0]
            }
        }
    }
}
