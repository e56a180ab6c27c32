package app.health.utils

/**
 * Takes the city found from the location and passes its current temperature, in Celsius, on;
 * without a city it falls back to the network lookup.
 */
class ReverseGeocodeCallback(
    private val repository: WeatherRepository,
    private val callback: (Double) -> Unit
) : Function2<String, String, Unit> {
    override fun invoke(city: String, src: String) {
        if (city.isNotEmpty()) {
            repository.fetchCurrentWeather(city, src, TemperatureCallbackLambda(callback))
        } else {
            repository.fetchSpeedTestServers(CityWeatherLambda(repository, callback))
        }
    }
}
