/*
 * Keeps the fragment's line chart in step with chart entries fetched for tag 1. invoke hands
 * LineChartFlowJob to repeatOnLifecycle, which starts it each time the fragment reaches STARTED
 * and cancels it when the fragment drops below. The job builds a flow from FetchDataContinuation
 * and runs that upstream work on Dispatchers.IO. LineChartSink then receives each emitted list on
 * the collecting context and redraws the chart.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.weight.model.ChartEntry
import app.weight.model.FetchDataContinuation
import bmi.weight.updateWeightChart

class UpdateLineChartCoroutine(val weight: BMIFragment) : suspend (CoroutineScope) -> Unit {
    class LineChartFlowJob(val weight: BMIFragment) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            flow(FetchDataContinuation(1, weight.viewModel))
                .flowOn(Dispatchers.IO)
                .collect(
                    LineChartSink(
                        weight
                    )
                )
        }

        class LineChartSink(val weight: BMIFragment) : FlowCollector<List<ChartEntry>> {
            override suspend fun emit(weightPoints: List<ChartEntry>) {
                val bMIFragmentBinding = weight.binding
                // If the binding or its chart is null, the emitted list is dropped without
                // drawing.
                if ((bMIFragmentBinding != null && bMIFragmentBinding.lineChart != null)) {
                    updateWeightChart(
                        bMIFragmentBinding.lineChart,
                        weight.requireContext(),
                        1,
                        weightPoints
                    )
                }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        weight.repeatOnLifecycle(Lifecycle.State.STARTED, LineChartFlowJob(weight))
    }
}
