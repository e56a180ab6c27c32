package app.health.utils

import app.extensions.dateFormat
import app.extensions.kelvinToCelsius
import app.model.CurrentWeather

/**
 * Takes main.temp from a current-weather response, converts it with kelvinToCelsius, and passes
 * the result to the wrapped callback.
 */
class TemperatureCallbackLambda(
    private val callback: (Double) -> Unit
) : Function1<CurrentWeather, Unit> {
    override fun invoke(response: CurrentWeather) {
        val temp = response.main.temp
        val fmt = dateFormat
        callback(kelvinToCelsius(temp))
    }
}
