/*
 * Runs ReminderCore's default setup for the given app as one suspending step.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.ReminderCore
import ai.healthtracker.android.bloodpressure.BaseApp

class InitCoresJob(private val app: BaseApp) {
    suspend fun run() {
        ReminderCore.instance.initDefaults(app)
    }
}
