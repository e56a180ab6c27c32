/*
 * Fills the tracker screen's average text, summary text and line chart from the chart entries
 * fetched for one tag. invoke passes TagRecordsFlowJob to g0_2.a. The job builds a flow from
 * FetchDataContinuation with the tag id, runs the upstream work on Dispatchers.IO and collects
 * each list in TagRecordsSink. Every emission overwrites all three views.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.lifecycle.g0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.weight.model.ChartEntry
import app.weight.model.FetchDataContinuation
import app.health.utils.formatAverageText
import app.health.utils.loadSummaryText
import bmi.weight.setupLineChart

class UpdateTagListCoroutine(val weight: BMITrackerFragment, val tagId: Int) :
    suspend (CoroutineScope) -> Unit {
    class TagRecordsFlowJob(val weight: BMITrackerFragment, val tagId: Int) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            flow(FetchDataContinuation(tagId, weight.viewModel, null))
                .flowOn(Dispatchers.IO)
                .collect(
                    TagRecordsSink(
                        weight,
                        tagId
                    )
                )
        }
        class TagRecordsSink(
            val weight: BMITrackerFragment,
            val tagId: Int
        ) : FlowCollector<List<ChartEntry>> {
            override suspend fun emit(weightPoints: List<ChartEntry>) {
                // Mean of the entry values. The divisor is clamped to 1, so an empty list gives 0
                // instead of dividing by zero; values 70 and 72 give 142 / 2 = 71.
                val average = weightPoints.map { it.value }.sum() / weightPoints.size.coerceAtLeast(1)
                // binding!! throws a NullPointerException if the view binding is null when a list
                // arrives.
                weight.binding!!.averageText.text = formatAverageText(weight.requireContext(), average)
                weight.binding!!.summaryText.text = loadSummaryText(weight.requireContext())
                setupLineChart(
                    weight.binding!!.lineChart,
                    weight.requireContext(),
                    tagId,
                    weightPoints
                )
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        g0_2.a(weight, TagRecordsFlowJob(weight, tagId))
    }
}
