/*
 * When run while its owner has a context, it launches LoopNotificationInitCoroutine on a new main
 * scope.
 */
package app.core.tasks

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class Notify10sTask(val owner: LoopNotificationCore) : Runnable {

    override fun run() {
        owner.appContext?.let { context ->
            MainScope().launch { LoopNotificationInitCoroutine(context).run() }
        }
    }
}
