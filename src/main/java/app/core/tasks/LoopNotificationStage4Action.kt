package app.core.tasks

import android.content.Context
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.disabled
import ai.healthtracker.android.base.core.showNotification

suspend fun loopNotificationStage4Action(context: Context) {
    val isShow = getInt(context, "IS_SHOW_LOOP_NOTIFICATION", 0)
    if (isShow < 4) {
        if (!disabled) {
            showNotification(context, false, 3)
            val instance = AnalyticsTracker.instance
            instance.logEvent("NEW_NOTI_HR_POP")
            // Stores 4 after showing, so a later call no longer passes the below-4 check.
            saveInt(context, "IS_SHOW_LOOP_NOTIFICATION", 4)
        }
    }
}
