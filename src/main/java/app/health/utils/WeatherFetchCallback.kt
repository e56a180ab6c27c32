/*
 * Handles raw forecast text: it parses it with WeatherParser and, when the list has entries, asks
 * the repository to rebuild the week and hour forecasts. Those results come back through
 * onItemsLoaded and onDetailsLoaded. town and timeout are only passed through to the repository. A
 * failure sets repository.needsRefresh so a later refresh can happen, and convert returns the text
 * unchanged.
 */
package app.health.utils

import android.content.Context
import app.model.WeatherHour
import app.model.WeatherWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WeatherFetchCallback(
    private val repository: WeatherRepository,
    private val town: Double,
    private val onItemsLoaded: (List<WeatherWeek>) -> Unit,
    private val timeout: Int,
    private val context: Context,
    private val onDetailsLoaded: (List<WeatherHour>) -> Unit,
) : ResponseCallback<String> {
    override fun onSuccess(response: String) {
        val forecast5DayResponse = WeatherParser.parse(response)
        val forecasts = forecast5DayResponse.list
        // An empty forecast list skips both updates, so neither callback fires.
        if (forecasts.isNotEmpty()) {
            // The city's timezone value is what the repository receives as cityId.
            val cityId = forecast5DayResponse.city.timezone
            // The two launches run concurrently on IO, so the week and hour callbacks may arrive
            // in either order and off the main thread.
            MainScope().launch(Dispatchers.IO) {
                repository.updateWeekForecast(forecasts, town, timeout, cityId, onItemsLoaded)
            }
            MainScope().launch(Dispatchers.IO) {
                repository.updateHourForecast(
                    forecasts,
                    forecast5DayResponse,
                    cityId,
                    context,
                    town,
                    timeout,
                    onDetailsLoaded
                )
            }
        }
    }

    override fun onError(e: Exception) {
        repository.needsRefresh = true
    }

    override fun convert(response: String?): String? {
        return response
    }
}
