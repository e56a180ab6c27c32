/*
 * Parses the response body passed in as cityKey. It groups forecast entries by local date using
 * the city's offset and takes the second date. Through onResult on the main thread, it reports
 * that date's lowest minimum and highest maximum in Celsius and the icon of its most common entry.
 */
package app.health.utils

import app.core.tasks.AppContextHolder
import app.extensions.dateFormat
import app.extensions.kelvinToCelsius
import app.extensions.toLocalTimeMillis
import app.model.CityLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class WeatherSecDayJob(
    private val cityKey: String,
    private val weatherRepo: WeatherRepository,
    private val onResult: (CityLocation) -> Unit,
    private val cityName: String
) {

    suspend fun run() {
        val forecastResponse = WeatherParser.parse(cityKey)
        // A null list, or fewer than two dates below, ends the job without calling onResult.
        val forecastList = forecastResponse.list ?: return
        val offsetSeconds: Long = forecastResponse.city.timezone

        // Group by date
        val groupedByDate = forecastList.groupBy { item ->
            val local = toLocalTimeMillis(item.dt, offsetSeconds)
            // groupBy keeps the order of first appearance, so drop(1) yields the second date seen
            // in the list.
            dateFormat.format(Date(local))
        }
        // Get second date group
        val secondDateItems = groupedByDate.values.drop(1).firstOrNull() ?: return
        // Min and max temp
        val minTemp = secondDateItems.minBy { it.main.tempMin }
        // groupBy never makes empty groups, so minBy and maxBy have entries to pick from. They
        // return whole entries, which may differ.
        val maxTemp = secondDateItems.maxBy { it.main.tempMax }
        // Most common item
        val mostCommon = WeatherRepository.mostCommonItem(weatherRepo, secondDateItems)

        withContext(Dispatchers.Main) {
            // Without an app context, the result is dropped.
            if (AppContextHolder.appContext != null) {
                val iconId: Int = mostCommon.weather[0].iconUrl
                val min: Double = kelvinToCelsius(minTemp.main.tempMin)
                val max: Double = kelvinToCelsius(maxTemp.main.tempMax)
                onResult(CityLocation(cityName, max, min, 0.0, iconId))
            }
        }
    }
}
