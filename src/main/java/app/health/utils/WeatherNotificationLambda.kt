package app.health.utils

import app.extensions.kelvinToCelsius
import app.model.CityLocation
import app.model.CurrentWeather
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds a CityLocation for the given city from a current-weather response inside a new IO
 * coroutine. invoke returns at once, and the callback runs on a background thread.
 */
class WeatherNotificationLambda(
    private val city: String,
    private val callback: (CityLocation) -> Unit
) : Function1<CurrentWeather, Unit> {
    override fun invoke(response: CurrentWeather) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Only the first weather entry supplies the icon; an empty list throws inside the
            // coroutine.
            val iconId = response.weather[0].iconUrl
            val temp = kelvinToCelsius(response.main.temp)
            val tempMin = kelvinToCelsius(response.main.tempMin)
            val tempMax = kelvinToCelsius(response.main.tempMax)
            // The arguments are ordered city, maximum, minimum, then current temperature.
            callback(CityLocation(city, tempMax, tempMin, temp, iconId))
        }
    }
}
