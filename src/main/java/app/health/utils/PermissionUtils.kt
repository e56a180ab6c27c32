package app.health.utils

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Permission check utility functions
 */

fun hasLocationPermission(context: Context): Boolean {
    // Only the fine permission is checked, so a coarse-only grant returns false.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun isNotificationAllowed(context: Context): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

@JvmName("isNotificationAllowedFor")
fun Context.isNotificationAllowed(): Boolean = isNotificationAllowed(this)

/** The same checks under the object name most callers use. */
object PermissionUtils {
    fun hasLocationPermission(context: Context): Boolean = app.health.utils.hasLocationPermission(context)

    fun isNotificationAllowed(context: Context): Boolean = app.health.utils.isNotificationAllowed(context)

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Below API 33 notifications need no runtime permission. */
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 || hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)

    /** Whether exact alarms may be set; below API 31 they always may. */
    fun isScheduleAvailable(context: Context): Boolean =
        Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
}
