/*
 * When the host still has an application context, launches loopNotificationStage3Action in a new
 * MainScope; otherwise it does nothing.
 */
package app.core.tasks

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReminderStartTask(private val host: LoopNotificationCore) : Runnable {
    override fun run() {
        val appContext = host.appContext ?: return
        MainScope().launch { loopNotificationStage3Action(appContext) }
    }
}
