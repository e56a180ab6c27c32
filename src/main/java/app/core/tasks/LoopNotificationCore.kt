/*
 * Keeps four optional Runnable tasks and either posts them with fixed delays or removes them, all
 * on one main-thread Handler. The shared instance is built lazily on first access. The context and
 * tasks are assigned from outside; any task still null is skipped in both branches.
 */
package app.core.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoopNotificationCore {

    companion object {
        val instance: Lazy<LoopNotificationCore> = lazy(LazyThreadSafetyMode.NONE) { LoopNotificationCore() }
    }

    /**
     * Bound to the main looper, so every posted task runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var appContext: Context? = null

    var task10s: Notify10sTask? = null
    var task30s: Notify30sTask? = null
    var task60s: ReminderStartTask? = null
    var task5m: NotificationRefreshTask? = null

    // Only while the stored count is below 4: true removes the pending tasks, false schedules them
    fun sendLoopNotification(show: Boolean) {
        MainScope().launch {
            // Nothing happens when the context is null or the stored count is 4 or more. For
            // example, a count of 3 proceeds and a count of 4 is skipped. A missing value reads as
            // 0.
            appContext?.takeIf { getInt(it, "IS_SHOW_LOOP_NOTIFICATION", 0) < 4 }?.let { _ ->
                if (show) {
                    task10s?.let { handler.removeCallbacks(it) }
                    task30s?.let { handler.removeCallbacks(it) }
                    task60s?.let { handler.removeCallbacks(it) }
                    task5m?.let {
                        handler.removeCallbacks(it)
                    }
                } else {
                    // Delays count from this call: 10 s, 30 s, 60 s and 5 min. Handler does not
                    // deduplicate, so scheduling twice without removing first posts each task
                    // twice.
                    task10s?.let { handler.postDelayed(it, 10000L) }
                    task30s?.let { handler.postDelayed(it, 30000L) }
                    task60s?.let { handler.postDelayed(it, 60000L) }
                    task5m?.let { handler.postDelayed(it, 300000L) }
                }
            }
        }
    }
}
