/*
 * Keeps the fragment's history in step with stored records and height: while the fragment is
 * STARTED, whatever HistoryFlowContinuation emits is combined with the height preference, and each
 * pair is passed to updateHistory.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.weight.model.HistoryFlowContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class HistoryLoadCoroutine(
    private val fragment: BMITrackerFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HistoryLifecycleCollector(fragment).run()
        }
    }

    class HistoryLifecycleCollector(private val fragment: BMITrackerFragment) {
        suspend fun run() {
            val viewModel = fragment.viewModel
            val allBmiRecordsBox = kotlinx.coroutines.flow.flow {
                HistoryFlowContinuation(viewModel).invoke(this)
            }

            combine(allBmiRecordsBox, viewModel.heightPref) { records, height ->
                records to height
            }.flowOn(Dispatchers.IO).collect { (records, height) ->
                fragment.updateHistory(records, height)
            }
        }
    }
}
