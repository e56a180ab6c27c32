/*
 * Takes current-weather data, fills the weather screen's header and detail views on the fragment's
 * lifecycle scope, and then requests the forecast for the same location. The forecast reply goes
 * to WeatherFetchCallback, which gets ForecastItemsCallback and ForecastListCallback to bind the
 * daily and hourly lists. Along the way it stores the feels-like and actual temperatures on the
 * fragment's epsilon and tolerance fields and marks the repository as needing a refresh.
 */
package weather.ui

import weather.WeatherFragment
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.NotificationCore
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extensions.kelvinToCelsius
import app.extensions.timeFormat
import app.extensions.toLocalTimeMillis
import app.health.utils.HttpClient
import app.health.utils.WeatherFetchCallback
import app.health.utils.WeatherRepository
import app.model.CurrentWeather
import kotlinx.coroutines.launch

class WeatherLoadCallback(
    private val fragment: WeatherFragment,
    private val location: String,
    private val locationType: String
) : (CurrentWeather) -> Unit {
    override fun invoke(weather: CurrentWeather) {
        // Stops early when main data is missing or the fragment is detached, since requireContext
        // and the view updates below need an attached fragment.
        if (weather.main == null || !fragment.isAdded) {
            return
        }

        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "WEA_INFO_GET", null)
        val timezoneOffset = weather.timezone
        // Set before the binding check, so the flag changes even when the method returns on the
        // next line.
        WeatherRepository.getInstance().needsRefresh = true
        // Without a view binding, neither the UI update nor the forecast request runs.
        val binding = fragment.binding ?: return

        fragment.lifecycleScope.launch {
            binding.tvCity.text = location
            binding.weatherInfoLayout.visibility = View.VISIBLE
            binding.weatherDetailLayout.visibility = View.VISIBLE
            AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "WEA_INFO_SHOWN", null)

            if (fragment.viewModel.isUnitLoaded) {
                fragment.viewModel.isUnitLoaded = false
            }

            System.currentTimeMillis()
            val wind = weather.wind
            val main = weather.main
            val prec = weather.rain
            val sys = weather.sys

            // Both values pass through kelvinToCelsius before they are stored.
            fragment.epsilon = kelvinToCelsius(main.feelsLike)
            fragment.tolerance = kelvinToCelsius(main.temp)

            binding.ivWeatherIcon.visibility = View.VISIBLE

            // Needs at least one entry in weather.weather; index 0 supplies both the icon URL and
            // the description.
            fragment.glideManager.value
                .load(weather.weather[0].iconUrl)
                .into(binding.ivWeatherIcon)

            binding.tvWeatherDesc.text = weather.weather[0].description
            binding.tvWindSpeed.text = "${wind.speed}km/h"
            binding.tvHumidity.text = "${main.humidity}%"
            binding.tvPressure.text = "${main.pressure}hPa"
            // Sunrise and sunset are shifted by the location's timezone offset before formatting.
            binding.tvSunrise.text = timeFormat.format(
                toLocalTimeMillis(sys.sunrise, timezoneOffset)
            )
            binding.tvSunset.text = timeFormat.format(
                toLocalTimeMillis(sys.sunset, timezoneOffset)
            )

            // Shows the one-hour rain amount, or "0" when it is exactly 0.0; both branches set the
            // unit to mm.
            if (prec.oneHour != 0.0) {
                binding.precipitationItem.contentTv.text = prec.oneHour.toString()
                binding.precipitationItem.unitTv.visibility = View.VISIBLE
                binding.precipitationItem.unitTv.text = "mm"
            } else {
                binding.precipitationItem.contentTv.text = "0"
                binding.precipitationItem.unitTv.visibility = View.VISIBLE
                binding.precipitationItem.unitTv.text = "mm"
            }

            // Above 1000 the value is divided by 1000 and labeled km; 1000 or less is shown as it
            // is, in metres.
            if (weather.visibility > 1000) {
                binding.visibilityItem.unitTv.visibility = View.VISIBLE
                binding.visibilityItem.unitTv.text = "km"
                binding.visibilityItem.contentTv.text = (weather.visibility / 1000).toString()
            } else {
                binding.visibilityItem.unitTv.visibility = View.VISIBLE
                binding.visibilityItem.unitTv.text = "m"
                binding.visibilityItem.contentTv.text = weather.visibility.toString()
            }

            val directions = arrayOf(
                "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW",
                "SW", "WSW", "W", "WNW", "NW", "NNW", "N"
            )
            // 16 compass sectors of 22.5 degrees each
            val directionIndex = ((wind.deg + 11.25) / 22.5).toInt() % 16
            // Adding 11.25 puts each 22.5-degree sector around its heading. For example, 350 gives
            // 361.25/22.5 = 16.06, then 16 % 16 = 0, which is N; 100 gives 4.94, truncated to 4,
            // which is E.
            binding.windDirectionItem.contentTv.text = directions[directionIndex]

            // The detail section shows the same sunrise and sunset times again.
            binding.tvSunriseDetail.text = timeFormat.format(
                toLocalTimeMillis(sys.sunrise, timezoneOffset)
            )
            binding.tvSunsetDetail.text = timeFormat.format(
                toLocalTimeMillis(sys.sunset, timezoneOffset)
            )

            NotificationCore.getInstance().sendNotification()
        }

        // Runs right after the coroutine is launched, not after it finishes, so the fetch can
        // start before the views above are filled. The query uses the normalized city and the
        // location type as src. The current temperature and the first icon URL go to
        // WeatherFetchCallback along with both list callbacks.
        HttpClient.getInstance().request(
            "http://203.0.113.10:8081/v1/weather/forecast?city=" + WeatherRepository.normalizeCity(
                location
            ) + "&src=" + locationType,
            WeatherFetchCallback(
                WeatherRepository.getInstance(),
                weather.main.temp,
                ForecastItemsCallback(fragment, binding),
                weather.weather[0].iconUrl,
                fragment.requireContext(),
                ForecastListCallback(fragment, binding, timezoneOffset)
            )
        )
    }
}
