/*
 * Posts a nudge for each of three features whose usage flag (IS_USED_BPM, IS_USED_BP, IS_USED_BS)
 * is still false. For each one it fetches the default reminder from ReminderCore. If isAfterTime
 * accepts that reminder's hour and minute, canSendNotification allows the type and disabled is
 * false, it shows notification type 4, 5 or 6 and logs an event.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.ReminderBean
import android.content.Context
import app.core.tasks.getBoolean
import app.health.utils.isAfterTime

class SendFunNotUseDayNotification(private val context: Context) {
    suspend operator fun invoke() {
        var reminderBean: ReminderBean?
        if (!getBoolean(context, "IS_USED_BPM", false)) {
            reminderBean = ReminderCore.instance.getDefRate(context)
            if (isAfterTime(reminderBean.remHour, reminderBean.remMin)) {
                if (canSendNotification(4) && !disabled) {
                    showNotification(context, firstNotification = false, type = 4)
                    AnalyticsTracker.instance.logEvent("NOTI_HR_POP")
                }
            }
        }
        if (!getBoolean(context, "IS_USED_BP", false)) {
            reminderBean = ReminderCore.instance.getDefPress(context)
            if (isAfterTime(reminderBean.remHour, reminderBean.remMin)) {
                if (canSendNotification(5) && !disabled) {
                    showNotification(context, firstNotification = false, type = 5)
                    AnalyticsTracker.instance.logEvent("NOTI_BP_POP")
                }
            }
        }
        if (!getBoolean(context, "IS_USED_BS", false)) {
            reminderBean = ReminderCore.instance.getDefSugar(context)
            if (isAfterTime(reminderBean.remHour, reminderBean.remMin)) {
                if (canSendNotification(6) && !disabled) {
                    showNotification(context, firstNotification = false, type = 6)
                    AnalyticsTracker.instance.logEvent("NOTI_BS_POP")
                }
            }
        }
    }
}
