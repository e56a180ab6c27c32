package app.health.utils

import app.extensions.kelvinToCelsius
import app.model.CityLocation
import app.model.CurrentWeather

/**
 * Performs the same conversion as WeatherNotificationLambda, but synchronously on the caller's
 * thread. The current, minimum and maximum temperatures go through kelvinToCelsius and are packed
 * with the city and the first icon into a CityLocation.
 */
class WeatherResultLambda(
    private val city: String,
    private val callback: (CityLocation) -> Unit
) : Function1<CurrentWeather, Unit> {
    override fun invoke(response: CurrentWeather) {
        val iconId = response.weather[0].iconUrl
        val temp = kelvinToCelsius(response.main.temp)
        val tempMin = kelvinToCelsius(response.main.tempMin)
        val tempMax = kelvinToCelsius(response.main.tempMax)
        callback(CityLocation(city, tempMax, tempMin, temp, iconId))
    }
}
