/*
 * Refreshes weather data when the stored WEATHER_NOTI_REFRESH time is more than three hours old.
 * After the refresh it launches the notification refresh job.
 */
package app.health.utils

import android.content.Context
import app.core.tasks.LongPreferenceFlow
import app.core.tasks.getCommonStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WeatherNotificationJob(private val context: Context) {


    suspend fun run() {

        val currentTime = System.currentTimeMillis()

        val lastRefreshTime = LongPreferenceFlow(context.getCommonStore2().data, "WEATHER_NOTI_REFRESH", 0L).first()

        // 3 * 3600 * 1000 is 10,800,000 ms. The stored default of 0 makes the first run refresh.
        if (currentTime - lastRefreshTime > 3 * 3600 * 1000) {

            WeatherRepository.getInstance().refreshWeatherInfo(context, 7711){
                // 完成后刷新天气通知
                CoroutineScope(SupervisorJob()+Dispatchers.IO).launch {
                    WeatherNotificationRefreshJob(context).run()
                }
            }
        }
    }
}
