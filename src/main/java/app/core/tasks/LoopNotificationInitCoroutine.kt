/*
 * Shows the loop notification at most once: while the stored IS_SHOW_LOOP_NOTIFICATION flag is
 * below 1 and disabled is false, it shows it, logs an event, then sets the flag, so a disabled run
 * leaves the flag for later.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.disabled
import ai.healthtracker.android.base.core.showNotification
import android.content.Context

class LoopNotificationInitCoroutine(private val context: Context) {
    suspend fun run() {
        if (getInt(context, "IS_SHOW_LOOP_NOTIFICATION", 0) < 1) {
            if (!disabled) {
                showNotification(context, true, 1)
                AnalyticsTracker.instance.logEvent("NEW_NOTI_BP_POP")
                saveInt(context, "IS_SHOW_LOOP_NOTIFICATION", 1)
            }
        }
    }

}
