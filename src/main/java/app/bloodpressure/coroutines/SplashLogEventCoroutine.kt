/*
 * Logs HOME_NOTI on the first open only, and only when notifications are allowed. It then saves
 * FIRST_OPEN as false, so later launches skip both steps.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.bloodpressure.SplashAct
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.health.utils.isNotificationAllowed

class SplashLogEventCoroutine(private val activity: SplashAct) {
    suspend fun run() {
        if (getBoolean(activity, "FIRST_OPEN", true)) {
                        if (isNotificationAllowed(activity)) {
                            AnalyticsTracker.instance.logEvent("HOME_NOTI")
                        }
                        saveBoolean(activity, "FIRST_OPEN", false)
                    }
    }
}
