/*
 * Binds the BMI history list to the fragment's view model. While the view is started, each Success
 * state builds a new adapter from the records and the stored height. The adapter is attached to
 * the RecyclerView with an 8 dp gap below each row, and row clicks open the record screen for that
 * record's id. HistoryViewCoroutine is the entry point and only runs initHistoryView with its
 * fragment and binding.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIHistoryFragment
import databinding.FragBmiHistoryListBinding
import app.core.tasks.getFloat
import app.health.utils.dpToPx
import app.weight.history.HistoryAdapter
import app.weight.model.ViewState
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The history list of BMIHistoryFragment, started once its view exists. */
class HistoryViewCoroutine(
    private val fragment: BMIHistoryFragment,
    private val binding: FragBmiHistoryListBinding,
) {
    /**
     * Suspends for as long as initHistoryView does, which lasts until the view lifecycle is
     * destroyed.
     */
    suspend fun invoke(scope: CoroutineScope) = fragment.initHistoryView(binding)
}

private suspend inline fun BMIHistoryFragment.initHistoryView(binding: FragBmiHistoryListBinding) {
    // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it when
    // the view drops below that state, so states are not collected while the view is stopped.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // Error and Loading leave the list untouched; only Success rebuilds the adapter.
            viewModel.state.collect { viewState ->
                when (viewState) {
                    is ViewState.Error,
                    ViewState.Loading,
                    -> Unit

                    is ViewState.Success -> {
                        val list = viewState.data
                        val context = requireContext()
                        // Height is read from storage on every Success and handed to the adapter
                        // with the records.
                        val heightCm = getFloat(context, "KEY_HEIGHT")
                        // The adapter is kept on the fragment so the click wiring below reaches
                        // it, and each Success replaces the previous one.
                        this@initHistoryView.adapter = HistoryAdapter(requireContext(), list, heightCm)
                        binding.recyclerView.run {
                            // A fresh LinearLayoutManager is set on every Success as well.
                            layoutManager = LinearLayoutManager(this@initHistoryView.context)
                            // The count check keeps repeated Success states from stacking
                            // decorations. Without it, each rebuild would add another 8 dp to
                            // every row's gap.
                            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                                override fun getItemOffsets(
                                    outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State,
                                ) {
                                    // Only the bottom offset is set, so the last row also gets the
                                    // gap beneath it.
                                    val gap = dpToPx(8f).toInt()
                                    outRect.bottom = gap
                                }
                            })
                            this.adapter = this@initHistoryView.adapter
                            this@initHistoryView.adapter?.run {
                                // Clicking a row navigates to NewBMIRecordFragment with FROM set
                                // to 3 and the clicked record's id as RECORD_ID.
                                onItemClick = {
                                    this@initHistoryView.findNavController().navigate(
                                        R.id.NewBMIRecordFragment,
                                        bundleOf(
                                            "FROM" to 3,
                                            "RECORD_ID" to it.id,
                                        ),
                                        null,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
