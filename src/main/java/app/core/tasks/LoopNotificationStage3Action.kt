/*
 * Shows notification type 2 and logs an analytics event when the stored stage is below 3 and
 * disabled is false, then saves stage 2.
 */
package app.core.tasks

import android.content.Context
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.disabled
import ai.healthtracker.android.base.core.showNotification

suspend fun loopNotificationStage3Action(context: Context) {
    val currentStage = getInt(context, "IS_SHOW_LOOP_NOTIFICATION", 0)
    if (currentStage < 3) {
        if (!disabled) {
            showNotification(context, false, 2)
            val analyticsTracker = AnalyticsTracker.instance
            analyticsTracker.logEvent("NEW_NOTI_BS_POP")
            // After this write the stored value is 2, which still passes the below-3 check here
            // but fails the below-2 check in loopNotificationStage2Action.
            saveInt(context, "IS_SHOW_LOOP_NOTIFICATION", 2)
        }
    }
}
