/*
 * Builds the hourly strip of weather entries. Each forecast item becomes an entry at local time,
 * sunrise and sunset markers that are still ahead of now are added, and everything is sorted by
 * time. The latest past entry is kept together with the upcoming ones. The first kept entry is
 * then overwritten with the current temperature and with the mode value as its image, and the list
 * is handed to the callback on the main thread.
 */
package app.health.utils

import android.content.Context
import app.extensions.kelvinToCelsius
import app.extensions.toLocalTimeMillis
import app.model.Forecast5Day
import app.model.WeatherHour
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun forecastSaveCoroutine(
    hours: List<Forecast5Day.ForecastItem>,
    dayInfo: Forecast5Day,
    time: Long,
    context: Context,
    utils: WeatherRepository,
    tempValue: Double,
    mode: Int,
    callback: (List<WeatherHour>) -> Unit
) {
    val hour2 = hours.mapTo(mutableListOf()) {
        WeatherHour(
            toLocalTimeMillis(it.dt, time),
            kelvinToCelsius(it.main.temp),
            it.weather[0].iconUrl
        )
    }
    // A marker is added only if its local time has not passed yet, so a sunrise earlier today
    // never appears in the strip.
    if (toLocalTimeMillis(
            dayInfo.city.sunriseTime,
            time
        ) >= System.currentTimeMillis()
    ) {
        hour2.add(
            WeatherHour(
                toLocalTimeMillis(
                    dayInfo.city.sunriseTime,
                    time
                ),
                context.getString(R.string.sunset),
                R.mipmap.ic_sunrise
            )
        )
    }
    if (toLocalTimeMillis(
            dayInfo.city.sunsetTime,
            time
        ) >= System.currentTimeMillis()
    ) {
        hour2.add(
            WeatherHour(
                toLocalTimeMillis(
                    dayInfo.city.sunsetTime,
                    time
                ),
                context.getString(R.string.sunset),
                R.mipmap.ic_weather_sunset
            )
        )
    }
    // Sorting merges the markers into the forecast timeline. For example, at 10:30 with entries at
    // 9:00, 12:00 and 15:00, all three are kept, and the 9:00 slot becomes the current-conditions
    // entry.
    hour2.sortBy { it.timeLong }
    val now = System.currentTimeMillis()
    val past = hour2.filter { it.timeLong < now }
    val future = hour2.filter { it.timeLong >= now }
    // the most recent past entry followed by upcoming ones, at most 8 in total
    val take: List<WeatherHour> =
        (if (past.isNotEmpty()) past.takeLast(1) + future else future).take(8)
    take[0].apply {
        temp = kelvinToCelsius(tempValue)
        image = mode
    }
    // The callback runs on the main dispatcher so it can update the UI.
    withContext(Dispatchers.Main) {
        callback(take)
    }

}
