/*
 * Serves as a list callback: each list it receives starts a coroutine in the fragment's
 * lifecycleScope that runs UpdateLineChartContinuation, and any exception thrown while launching
 * is swallowed.
 */
package app.sugar

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ListUpdateHandler(
    private val owner: SugarHistoryFragment
) : (List<SugarValue>) -> Unit {
    override fun invoke(list: List<SugarValue>) {
        try {
            owner.lifecycleScope.launch {
                UpdateLineChartContinuation(owner, list).invoke()
            }
        } catch (e: Throwable) {
            // 启动失败时忽略异常
            Result.failure<Unit>(e)
        }
    }
}
