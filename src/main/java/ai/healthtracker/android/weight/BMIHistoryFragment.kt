/*
 * Shows the BMI history list. On view creation it reads the newest records directly from the DAO
 * and publishes the outcome as a ViewState on the BMIViewModel it shares with the activity. It
 * then hands the binding to HistoryViewCoroutine inside a lifecycle coroutine. Because the state
 * is set before that launch, it already holds Success or Error when the coroutine starts.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BMIRecordDao
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.bmi.click.HistoryViewCoroutine
import databinding.FragBmiHistoryListBinding
import app.dispatch.DispatchClickListener
import app.weight.history.HistoryAdapter
import kotlinx.coroutines.launch
import app.weight.model.BMIViewModel
import app.weight.model.BMIViewModelFactory
import app.weight.model.ViewState
import repository.BMIRecordRepository

class BMIHistoryFragment : Fragment() {

    companion object {

        const val DEFAULT_MODE = 0

    }

    var binding: FragBmiHistoryListBinding? = null

    var adapter: HistoryAdapter? = null

    /**
     * Scoped to the host activity, so it shares its state with the other BMI fragments created by
     * the same factory.
     */
    val viewModel: BMIViewModel by activityViewModels {
        BMIViewModelFactory(requireActivity().application , BMIRecordRepository(DataCore.instance.bmiRecordDao))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragBmiHistoryListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bmiViewModel = viewModel
        // Load the five latest records and publish loading, result or error state
        try {
            bmiViewModel.state.value = ViewState.Loading
            // The cast assumes the repository's dao is a BMIRecordDao. The query runs
            // synchronously on the main thread, and any exception it throws is caught below.
            val records: List<BMIRecord> = (bmiViewModel.repository.dao as BMIRecordDao).getRecords(5)
            bmiViewModel.state.value = ViewState.Success(records)
        } catch (e: Exception) {
            // An exception with no message is published as Error with an empty string.
            bmiViewModel.state.value = ViewState.Error(e.message ?: "")
        }
        // The non-null assertion relies on onCreateView having set binding before this callback.
        val viewBinding = binding!!
        viewBinding.toolBar.backBtn.setOnClickListener(DispatchClickListener(this, 23))
        lifecycleScope.launch { HistoryViewCoroutine(this@BMIHistoryFragment , viewBinding).invoke(this) }
    }
}
