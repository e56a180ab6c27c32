package ai.healthtracker.android.base.core

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Enqueued by WorkScheduler 15 seconds after MonitorWork: stops the watch if it still runs. */
class CancelWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("MonitorWork")
        return Result.success()
    }
}
