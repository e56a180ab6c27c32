/*
 * Once the history fragment's view is started, collects the view model's UI state and rebuilds the
 * record list on each emission. A new adapter over the emitted records is stored in the fragment's
 * viewModelFactory, attached with a vertical linear layout, and given a click handler that opens
 * the result screen for the tapped record's id. An emission is skipped when the fragment has no
 * context.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureHistoryFragment
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import app.bloodpressure.state.BloodPressureViewState
import app.bloodpressure.ui.BpHistoryAdapter
import app.chart.BloodPressureResultNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ui.binding.RecyclerToolbarBinding

suspend fun HistoryInitCoroutine(
    fragment: BloodPressureHistoryFragment,
    binding: RecyclerToolbarBinding
) {
    fragment.viewLifecycleOwner.whenStarted {
        fragment.viewModel.uiState.collect(HistoryListCollector(fragment, binding))
    }
}

private class HistoryListCollector(
    private val fragment: BloodPressureHistoryFragment,
    private val binding: RecyclerToolbarBinding
) : FlowCollector<BloodPressureViewState> {
    override suspend fun emit(value: BloodPressureViewState) {
        fragment.context?.let {
            fragment.viewModelFactory = BpHistoryAdapter(
                it,
                value.records,
            )
            binding.list.layoutManager = LinearLayoutManager(fragment.context)
            // Keeps repeated emissions from stacking extra spacing decorations.
            if (binding.list.itemDecorationCount == 0) {
                binding.list.addItemDecoration(RecordSpacingDecoration())
            }
            binding.list.adapter = fragment.viewModelFactory
            fragment.viewModelFactory?.onItemClick = {
                BloodPressureResultNavigator.openResult(
                    fragment.findNavController(),
                    it.id,
                    null
                )
            }
        }
    }
}
