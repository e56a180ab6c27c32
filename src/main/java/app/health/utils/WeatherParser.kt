/*
 * Parses a five-day forecast XML document with a pull parser into a Forecast5Day. The city
 * element's attributes fill a City, and each list element builds one ForecastItem from its dt,
 * main, clouds and weather children. Closing tags attach the city, append the finished item, and
 * set the list when weather_list_response closes. Any exception, such as a missing attribute or
 * non-numeric text, stops parsing, and the forecast is returned with whatever had been attached by
 * then. Weather icons are mapped to drawables through the application held by AppContextHolder.
 */
package app.health.utils

import app.core.tasks.AppContextHolder
import app.extensions.getDrawableResId
import android.app.Application
import app.model.Forecast5Day
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object WeatherParser {

    /**
     * 解析 5 天天气预报 XML
     */
    fun parse(xml: String): Forecast5Day {
        val forecast = Forecast5Day()
        try {
            val factory = XmlPullParserFactory.newInstance()
            // Attributes are looked up with a null namespace, so they must carry no namespace
            // prefix.
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            parser.setInput(StringReader(xml))

            var eventType = parser.eventType
            var currentTag: String? = null

            // The city is filled in place and attached only when its element closes, so a failure
            // before that leaves forecast.city at its default.
            var city: Forecast5Day.City = Forecast5Day.City()
            // This item is replaced at each list start. Children that appear outside a list
            // element write into the previous item or the initial one.
            var currentForecastItem: Forecast5Day.ForecastItem = Forecast5Day.ForecastItem()
            // This list is attached only when weather_list_response closes. After an earlier
            // failure, forecast.list stays untouched even if some items were parsed.
            val forecastList: MutableList<Forecast5Day.ForecastItem?> =
                ArrayList<Forecast5Day.ForecastItem?>()

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The name is null for text and other non-tag events, so those events match no
                // branch.
                currentTag = parser.name

                when (eventType) {
                    XmlPullParser.START_TAG -> when (currentTag) {
                        "city" -> {
                            // 获取时区偏移量
                            val timezoneOffset: Long = parser.getAttributeValue(null, "timezone").toLong()
                            // 解析日出日落时间为时间戳
                            val sunriseStr: String = parser.getAttributeValue(null, "sunrise")
                            // A missing sunrise, sunset or timezone attribute throws here and ends
                            // the whole parse.
                            val sunsetStr: String = parser.getAttributeValue(null, "sunset")

                            // 先使用UTC时间戳，不转换为GMT+0
                            city.sunriseTime = sunriseStr.toLong()
                            city.sunsetTime = sunsetStr.toLong()
                            // The timezone offset is stored separately and is not applied to the
                            // sunrise or sunset values.
                            city.timezone = timezoneOffset
                        }

                        "list" -> currentForecastItem =
                            Forecast5Day.ForecastItem()

                        "dt" -> {
                            // nextText() leaves the parser on the dt end tag, and the next() at
                            // the bottom of the loop moves past it.
                            val dtText = parser.nextText()
                            currentForecastItem.dt = dtText.toLong()
                        }

                        "main" -> {
                            // Each of these eight attributes must be present and numeric, or
                            // parsing stops.
                            val temp: Double = parser.getAttributeValue(null, "temp").toDouble()
                            val feelsLike: Double =
                                parser.getAttributeValue(null, "feels_like").toDouble()
                            val tempMin: Double =
                                parser.getAttributeValue(null, "temp_min").toDouble()
                            val tempMax: Double =
                                parser.getAttributeValue(null, "temp_max").toDouble()
                            val pressure: Int =
                                parser.getAttributeValue(null, "pressure").toInt()
                            val seaLevel: Int =
                                parser.getAttributeValue(null, "sea_level").toInt()
                            val grndLevel: Int =
                                parser.getAttributeValue(null, "grnd_level").toInt()
                            val humidity: Int =
                                parser.getAttributeValue(null, "humidity").toInt()

                            currentForecastItem.main =
                                Forecast5Day.ForecastItem.ForecastMain().apply {
                                    this@apply.temp = temp
                                    this@apply.tempMin = tempMin
                                    this@apply.tempMax = tempMax
                                }
                            currentForecastItem.main?.getTempCelsius()
                            currentForecastItem.main?.getTempMinCelsius()

                        }

                        "clouds" -> {
                            // A missing or non-numeric "all" attribute ends the parse.
                            val all: Int = parser.getAttributeValue(null, "all").toInt()
                            currentForecastItem.clouds =
                                Forecast5Day.ForecastItem.ForecastClouds()
                        }

                        "weather" -> {
                            // Only id must be present and numeric. The main, description, icon and
                            // icon_url attributes may be null.
                            val weatherId: Int = parser.getAttributeValue(null, "id").toInt()
                            val weatherMain: String? = parser.getAttributeValue(null, "main")
                            val weatherDesc: String? = parser.getAttributeValue(null, "description")
                            val weatherIcon: String? = parser.getAttributeValue(null, "icon")
                            val iconUrl: String? = parser.getAttributeValue(null, "icon_url")

                            val weather = Forecast5Day.ForecastItem.ForecastWeather()
                            weather.apply {
                                this@apply.id = weatherId
                                this@apply.main = weatherMain
                                this@apply.description = weatherDesc
                                this@apply.icon = weatherIcon
                            }

                            (AppContextHolder.application as Application?)
                                ?.let { it.getDrawableResId("ic_weather_" + weatherIcon) }?.let {
                                    weather.iconUrl = it
                                }

                            // Each weather tag carries over the item's earlier weather elements
                            // into a new list and appends its own.
                            val weatherList = ArrayList<Forecast5Day.ForecastItem.ForecastWeather>()
                            currentForecastItem.weather?.let { weatherList.addAll(it.filterNotNull()) }
                            currentForecastItem.weather = weatherList
                            weatherList.add(weather)
                        }
                    }

                    XmlPullParser.END_TAG -> when (currentTag) {
                        "city" -> forecast.city = city
                        "list" -> forecastList.add(currentForecastItem)
                        "weather_list_response" -> forecast.list = forecastList
                    }
                }

                // Loops until END_DOCUMENT.
                eventType = parser.next()
            }
        } catch (e: Exception) {
        }

        // Never throws on bad input. A failed parse returns the forecast with only what was
        // attached before the failure.
        return forecast
    }
}
