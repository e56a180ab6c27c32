/*
 * Binds the fragment's history flow to its list while the view is at least STARTED; upstream work
 * runs on IO and each emitted list goes to bindItems.
 */
package app.sugar

import ai.healthtracker.android.base.core.data.SugarBean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class InitHistoryCoroutine(
    private val fragment: SugarHistoryFragment
) {

    /**
     * 历史列表收集器
     */
    class HistoryListCollector(
        private val fragment: SugarHistoryFragment
    ) : FlowCollector<List<SugarBean>> {
        override suspend fun emit(value: List<SugarBean>) {
            fragment.bindItems(value)
        }
    }

    /**
     * 运行生命周期协程
     */
    suspend fun run() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, cancelling collection
        // below STARTED and starting a fresh collect when it returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val historyFlow = fragment.dataViewModel.historyFlow
            historyFlow.flowOn(Dispatchers.IO)
                .collect(HistoryListCollector(fragment))
        }
    }
}
