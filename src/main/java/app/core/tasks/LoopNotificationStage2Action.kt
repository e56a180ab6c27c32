/*
 * Starts the 30-second notification action in a new IO coroutine when the stored loop-notification
 * stage is below 2 and disabled is false.
 */
package app.core.tasks

import android.content.Context
import ai.healthtracker.android.base.core.disabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

suspend fun loopNotificationStage2Action(context: Context) {
    val isShowLoopNotification = getInt(context, "IS_SHOW_LOOP_NOTIFICATION", 0)
    if (isShowLoopNotification < 2) {
        if (!disabled) {
            // The new scope has its own SupervisorJob and is not tied to the caller, so this
            // function returns without waiting for the launched work.
            CoroutineScope(SupervisorJob().plus(Dispatchers.IO)).launch {
                SendNotification30sAction(context)()
            }
        }
    }
}
