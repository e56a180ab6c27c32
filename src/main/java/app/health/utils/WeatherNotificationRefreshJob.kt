/*
 * Sends the notification first, then stores the current epoch milliseconds under
 * WEATHER_NOTI_REFRESH in the common DataStore. The stored time therefore falls after the send.
 */
package app.health.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import ai.healthtracker.android.base.core.NotificationCore
import app.core.tasks.saveLongCoroutine
import app.core.tasks.getCommonStore

class WeatherNotificationRefreshJob(private val context: Context) {
    // Refresh weather notification
    suspend fun run() {
        NotificationCore.instance.sendNotification()
        val now = System.currentTimeMillis()
        // Set last refresh time
        getCommonStore(context).edit { saveLongCoroutine(it, "WEATHER_NOTI_REFRESH", now) }
    }
}
