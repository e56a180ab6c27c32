package app.weight.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Flow body that emits the chart points of the range tagId (a DateIndicator type). */
class FetchDataContinuation(
    private val tagId: Int,
    private val viewModel: BMIViewModel,
) : suspend (FlowCollector<List<ChartEntry>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ChartEntry>>) {
        collector.emitAll(viewModel.fetchData(tagId))
    }
}
