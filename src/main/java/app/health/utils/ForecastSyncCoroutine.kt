/*
 * Turns forecast items into one entry per local calendar day. Items are grouped by their formatted
 * local date, and each group yields its lowest minimum, its highest maximum and a representative
 * item from WeatherRepository.mostCommonItem. The first group becomes today's entry, which blends
 * in the current temperature and the given code. Later groups get a weekday label and the
 * representative item's icon, and the list reaches the callback on the main thread.
 */
package app.health.utils

import app.extensions.dateFormat
import app.extensions.kelvinToCelsius
import app.extensions.toLocalTimeMillis
import app.model.Forecast5Day
import app.model.WeatherWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

suspend fun forecastSyncCoroutine(hours: List<Forecast5Day.ForecastItem>, utils: WeatherRepository, tempValue: Double, code: Int, time: Long, function: (List<WeatherWeek>) -> Unit) {
    val mutableList = mutableListOf<WeatherWeek>()
    // groupBy keeps first-appearance order, so the first group is the date of the earliest item in
    // input order.
    hours.groupBy { dateFormat.format(Date(toLocalTimeMillis(it.dt, time))) }.let { hourGroup ->
        hourGroup.forEach { (_, forecastList) ->
            val min = forecastList.minBy { it.main.tempMin }
            val max = forecastList.maxBy { it.main.tempMax }
            val avg = WeatherRepository.mostCommonItem(utils, forecastList)
            if (mutableList.size == 0) { // take today
                mutableList.add(
                    WeatherWeek(
                        kelvinToCelsius(tempValue).takeIf {
                            kelvinToCelsius(
                                tempValue
                            ) < kelvinToCelsius(min.main.tempMin)
                        } ?: kelvinToCelsius(
                            min.main.tempMin
                        ),
                        kelvinToCelsius(tempValue).takeIf {
                            kelvinToCelsius(
                                tempValue
                            ) > kelvinToCelsius(max.main.tempMax)
                        } ?: kelvinToCelsius(
                            max.main.tempMax
                        ),
                        kelvinToCelsius(tempValue),
                        code
                    )
                )
            } else {
                val days =
                    arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
                val c = Calendar.getInstance()
                // The label is today's weekday shifted by the entry's index. On a Monday, the
                // entry at index 1 falls on Tuesday, DAY_OF_WEEK is 3, and days[2] gives "Tue".
                c.add(Calendar.DAY_OF_YEAR, mutableList.size)
                val dates: String = days[c.get(Calendar.DAY_OF_WEEK) - 1]
                mutableList.add(WeatherWeek(dates, kelvinToCelsius(min.main.tempMin), kelvinToCelsius(max.main.tempMax), avg.weather[0].iconUrl))
            }
        }
    }
    withContext(Dispatchers.Main) {
        function(mutableList)
    }

}
