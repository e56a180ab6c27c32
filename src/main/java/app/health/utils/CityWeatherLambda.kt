/*
 * Given coordinates and a city name, it requests current weather by city name only when the name
 * is non-empty. The coordinates are ignored. The temperature reaches the callback through
 * TemperatureCallbackLambda.
 */
package app.health.utils

class CityWeatherLambda(
    private val repository: WeatherRepository,
    private val callback: (Double) -> Unit
) : Function3<Double, Double, String, Unit> {
    override fun invoke(lat: Double, lon: Double, city: String) {
        if (city.isNotEmpty()) {
            repository.fetchCurrentWeather(city, "net", TemperatureCallbackLambda(callback))
        }
    }
}
