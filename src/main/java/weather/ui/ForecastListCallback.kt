/*
 * Receives hourly forecast entries and binds them on the fragment's lifecycle scope, passing the
 * number it was built with through as forecastTimestamp.
 */
package weather.ui

import weather.WeatherFragment
import androidx.lifecycle.lifecycleScope
import app.model.WeatherHour
import databinding.FragmentWeatherBinding
import kotlinx.coroutines.launch

class ForecastListCallback(
    private val fragment: WeatherFragment,
    private val binding: FragmentWeatherBinding,
    private val forecastTimestamp: Long
) : (List<WeatherHour>) -> Unit {
    override fun invoke(hourlyList: List<WeatherHour>) {
        fragment.lifecycleScope.launch {
            // Unlike the daily callback, an exception thrown here is not caught;
            // WeatherLoadCallback passes the location's timezone offset as the timestamp.
            fragment.bindHourlyList(binding, hourlyList, false, forecastTimestamp)
        }
    }
}
