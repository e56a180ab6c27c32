/*
 * When loop notifications are allowed, it sets up the shared LoopNotificationCore with the context
 * and four timed tasks, then calls sendLoopNotification on that same instance. The setup must come
 * first so the core has them when the call runs. Whether or not that branch ran, it then refreshes
 * the reminder list and resets the seven AppGlobals flags to false.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.base.core.isCanSendLoopNotification
import android.content.Context

class NotificationInitAction(private val context: Context, private val notifier: NotificationCore){
    suspend operator fun invoke(){
        if (isCanSendLoopNotification(context)) {
            val loop = LoopNotificationCore.instance.value
            loop.appContext = context
            loop.task10s = Notify10sTask(loop)
            loop.task30s = Notify30sTask(loop)
            loop.task60s = ReminderStartTask(loop)
            loop.task5m = NotificationRefreshTask(loop)
            LoopNotificationCore.instance.value.sendLoopNotification(false)
        }
        notifier.refreshNotificationReminderList()
        AppGlobals.flag1 = false
        AppGlobals.flag2 = false
        AppGlobals.flag3 = false
        AppGlobals.flag4 = false
        AppGlobals.flag5 = false
        AppGlobals.flag6 = false
        AppGlobals.flag7 = false
    }
}
