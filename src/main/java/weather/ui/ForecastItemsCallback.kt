/*
 * Receives daily forecast items and binds them into the weather screen on the fragment's lifecycle
 * scope, with bindDailyList getting false as its flag.
 */
package weather.ui

import weather.WeatherFragment
import androidx.lifecycle.lifecycleScope
import app.model.WeatherWeek
import databinding.FragmentWeatherBinding
import kotlinx.coroutines.launch

class ForecastItemsCallback(
    private val fragment: WeatherFragment,
    private val binding: FragmentWeatherBinding
) : (List<WeatherWeek>) -> Unit {
    override fun invoke(items: List<WeatherWeek>) {
        fragment.lifecycleScope.launch {
            // Any exception from binding is caught and dropped, with nothing logged.
            runCatching {
                fragment.bindDailyList(binding, items, false)
            }
        }
    }
}
