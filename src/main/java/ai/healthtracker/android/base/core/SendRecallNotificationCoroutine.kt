/*
 * Posts one app-opened recall notification 15 seconds after it is called, drawing the type from
 * [1, 0, 1, 2], so blood pressure comes up half the time and heart rate and blood sugar a quarter
 * each.
 */
package ai.healthtracker.android.base.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay

suspend fun SendRecallNotificationCoroutine(context: Context) {
    delay(15 * 1000L)
    val notificationHelper = NotificationManagerCompat.from(context)
    val recallNotificationBuilder =
        RecallNotificationBuilder.Factory.create(context, notificationHelper)
    // scene 0: recall after the app was opened
    recallNotificationBuilder.configure(
        0,
        listOf(1, 0, 1, 2).random()
    )
    // The notification is posted only if POST_NOTIFICATIONS is granted, and the fixed id 1014
    // means a later call replaces an earlier notification.
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        notificationHelper.notify(
            1014,
            recallNotificationBuilder.build()
        )
    }
}
