package app.health.utils

import app.model.CityLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WeatherCallback(
    private val holder: WeatherService,
    private val onResult: (CityLocation) -> Unit,
    private val cityName: String
) : ResponseCallback {

    override fun convert(s: String): String {
        return s
    }

    /**
     * Marks the holder so that a later request fetches again.
     */
    override fun onError(e: Exception) {
        holder.needsRefresh = true
    }

    override fun onSuccess(result: Any) {
        // Parsing and grouping run on IO. The job itself switches to Main for onResult.
        MainScope().launch (Dispatchers.IO) {
            // The result must be a String. Any other type throws here.
            WeatherSecDayJob(result as String, holder, onResult, cityName).run()
        }
    }
}
