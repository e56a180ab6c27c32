package ai.healthtracker.android.base.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Enqueued by startNotifyService on Android 12 and 13, where a foreground service may not start
 * from the background: posts the resident notification instead.
 */
class BackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        NotificationCore.getInstance().sendNotification()
        return Result.success()
    }
}
