package ai.healthtracker.android.base.core

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.health.utils.NetworkMonitor
import app.health.utils.PermissionUtils
import kotlinx.coroutines.delay

/**
 * Enqueued by WorkScheduler while the user is in a system settings page or permission prompt: it
 * watches what [value] names (1 camera, 2 and 3 notifications, 16 network, 17 location) and, once
 * it is granted, brings [workerClass] back to the front. CancelWork stops it 15 seconds later.
 */
class MonitorWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        @JvmStatic
        var value: Int = 0

        @JvmStatic
        var workerClass: Class<*>? = null

        fun isGranted(context: Context, value: Int): Boolean = when (value) {
            1 -> PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
            2, 3 -> PermissionUtils.isNotificationAllowed(context)
            16 -> NetworkMonitor(context).isNetworkAvailable()
            17 -> PermissionUtils.hasLocationPermission(context)
            else -> false
        }
    }

    override suspend fun doWork(): Result {
        val target = workerClass ?: return Result.failure()
        val watched = value
        while (!isGranted(applicationContext, watched)) {
            delay(500)
        }
        applicationContext.startActivity(
            Intent(applicationContext, target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        return Result.success()
    }
}
