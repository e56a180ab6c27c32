package app.weight.model

import ai.healthtracker.android.base.core.data.BMIRecord
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Flow body that emits the view model's history records. */
class HistoryFlowContinuation(
    private val viewModel: BMIViewModel,
) : suspend (FlowCollector<List<BMIRecord>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BMIRecord>>) {
        collector.emitAll(viewModel.historyFlow())
    }
}
