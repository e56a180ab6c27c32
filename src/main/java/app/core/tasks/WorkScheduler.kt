/*
 * Replaces any pending MonitorWork and CancelWork jobs with a new pair: a MonitorWork request that
 * runs right away and a delayed CancelWork request. The worker class and value reach MonitorWork
 * through its shared static fields, not through work input data.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.CancelWork
import ai.healthtracker.android.base.core.MonitorWork
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object WorkScheduler {
    fun scheduleMonitorWork(context: Context, workerClass: Class<*>, value: Int) {
        // A failure to cancel is only printed, so the new requests are still enqueued.
        try {
            WorkManager.getInstance(context).cancelAllWorkByTag("MonitorWork")
            WorkManager.getInstance(context).cancelAllWorkByTag("CancelWork")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val monitorRequest = OneTimeWorkRequest.Builder(MonitorWork::class.java)
            .addTag("MonitorWork")
            .build()

        // These are set before enqueue so the worker can read them when it runs. A later call
        // overwrites them for any job still waiting.
        MonitorWork.value = value
        MonitorWork.workerClass = workerClass
        WorkManager.getInstance(context).enqueue(monitorRequest)

        // CancelWork starts 15 seconds after being enqueued
        val cancelRequest = OneTimeWorkRequest.Builder(CancelWork::class.java)
            .addTag("CancelWork")
            .setInitialDelay(15L, TimeUnit.SECONDS)
            .build()

        WorkManager.getInstance(context).enqueue(cancelRequest)
    }
}
