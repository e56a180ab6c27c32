/*
 * Callback for a weather request. It passes the raw body through unchanged and sets needsRefresh
 * on error. On success it hands the body to WeatherSecDayJob in a new coroutine on IO.
 */
package app.health.utils

import app.model.CityLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WeatherCallback(
    private val holder: WeatherRepository,
    private val onResult: (CityLocation) -> Unit,
    private val cityName: String
) : ResponseCallback<String> {

    override fun convert(s: String?): String? {
        return s
    }

    override fun onError(e: Exception) {
        holder.needsRefresh = true
    }

    override fun onSuccess(result: String) {
        MainScope().launch (Dispatchers.IO) {
            WeatherSecDayJob(result, holder, onResult, cityName).run()
        }
    }
}
