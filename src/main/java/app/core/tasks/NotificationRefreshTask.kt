/*
 * When the host still has an application context, launches loopNotificationStage4Action in a new
 * MainScope; otherwise it does nothing.
 */
package app.core.tasks

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NotificationRefreshTask(private val host: LoopNotificationCore) : Runnable {
    override fun run() {
        val context = host.appContext ?: return
        MainScope().launch { loopNotificationStage4Action(context) }
    }
}
