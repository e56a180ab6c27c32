/*
 * Drives the tracker screen's weight card from the view model's weight state flow. run starts
 * collecting when the fragment reaches STARTED and cancels collection when it drops below, so each
 * restart subscribes to weightFlow again. Each emitted state goes to a handler that toggles the
 * empty view and dims or restores the chart. For a successful state it also compares the list's
 * mean weight with the mean of stored records from the last 30 days to build the tip text.
 */
package app.tracker

import ai.healthtracker.android.base.core.DataCore
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.health.utils.BmiUtils
import app.health.utils.DateUtils
import blood.heartrate.bloodsugar.blood.R
import bloodpressure.tracker.viewmodel.TrackerViewModel
import bloodpressure.tracker.viewmodel.TrackerViewModel.WeightState
import bmi.weight.updateWeightChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class WeightTrackerCollectJob(private val fragment: TrackerFragment) {

    suspend fun run() {
        // repeatOnLifecycle suspends until the fragment is destroyed and relaunches the block each
        // time it reaches STARTED again.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WeightStateFlowCollector(fragment).run()
        }
    }

    private class WeightStateFlowCollector(private val fragment: TrackerFragment) {

        suspend fun run() {
            // flowOn moves only the upstream work to IO; the handler below runs in the coroutine
            // that calls collect.
            fragment.viewModel.weightFlow.flowOn(Dispatchers.IO)
                .collect(WeightStateHandler(fragment))
        }

        private class WeightStateHandler(
            private val fragment: TrackerFragment
        ) : FlowCollector<WeightState> {

            override suspend fun emit(value: WeightState) = handleState(value)

            private suspend fun handleState(state: WeightState) {
                // Assumes the view binding is set while collecting; a null binding throws here.
                val binding = fragment.binding!!

                when (state) {
                    WeightState.Empty -> {
                        // Only the empty view changes here; the tip text and chart keep whatever
                        // earlier states set.
                        binding.weightEmptyView.setVisibility(View.VISIBLE)
                    }
                    WeightState.Loading -> {
                        binding.weightEmptyView.setVisibility(View.GONE)
                        binding.weightTipsText.text = fragment.getString(R.string.last_30_days)
                        binding.weightLineChart.alpha = 0.5f
                        // Draws an empty series so old points disappear while the chart is half
                        // transparent.
                        updateWeightChart(binding.weightLineChart, fragment.requireContext(), 1, emptyList())
                    }
                    is WeightState.Success -> {
                        val vm: TrackerViewModel = fragment.viewModel
                        val endTime = DateUtils.getDayTimestamp(1)
                        // 2592000000 ms is 30 × 24 × 3600 × 1000, so the window starts thirty days
                        // before endTime.
                        val startTime = endTime - 2592000000L // 30天前
                        val recentRecords = DataCore.DataCoreHolder.instance.bmiRecordDao
                            .getRecordInTime(startTime, endTime).orEmpty()

                        val averageWeight = if (recentRecords.isNotEmpty()) {
                            recentRecords.map { it.weight }.average().toFloat()
                        } else {
                            // Zero means there are no stored records, and it suppresses the change
                            // tip below.
                            0f
                        }

                        // An empty list averages to NaN.
                        val tips = state.list.map { it.weight }.average().toFloat()
                        val maxTime = tips

                        // Only show the change tip when there is a 30-day average to compare with
                        if (averageWeight > 0) {
                            val diffTime = maxTime - averageWeight
                            // Zero or negative differences take the decrease text; e.g. a 70
                            // average and a list mean of 68.5 give -1.5, shown as a decrease of
                            // 1.5. A NaN difference also lands here, since it fails the > 0 test.
                            val tipsTime = if (!(diffTime > 0f)) {
                                fragment.getString(
                                    R.string.weight_tracker_tips_decrease,
                                    BmiUtils.formatWeight(fragment.requireContext(), abs(diffTime))
                                )
                            } else {
                                fragment.getString(
                                    R.string.weight_tracker_tips_increase,
                                    BmiUtils.formatWeight(fragment.requireContext(), abs(diffTime))
                                )
                            }
                            // When no tip is built, the text set during Loading stays.
                            binding.weightTipsText.text = fragment.getString(R.string.last_30_days) + tipsTime
                        }

                        binding.weightLineChart.alpha = 1f
                        updateWeightChart(binding.weightLineChart, fragment.requireContext(), 1, state.list)
                    }
                }
            }
        }
    }
}
