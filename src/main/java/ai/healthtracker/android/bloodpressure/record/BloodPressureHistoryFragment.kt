/*
 * Shows the blood pressure history screen. onCreateView inflates a layout with a toolbar and a
 * list and keeps its binding. onViewCreated then asks the shared view model to load data, makes
 * the back button finish the activity, and passes the binding to HistoryInitCoroutine inside a
 * lifecycle coroutine. The view model is scoped to the activity, so other fragments of the same
 * activity get the same instance.
 */
package ai.healthtracker.android.bloodpressure.record

import app.bloodpressure.ui.BpHistoryAdapter
import ai.healthtracker.android.base.core.DataCore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ui.binding.RecyclerToolbarBinding
import bloodpressure.view.HistoryInitCoroutine
import kotlinx.coroutines.launch
import repository.BloodPressureRepository
import app.bloodpressure.state.BloodPressureAction
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory

class BloodPressureHistoryFragment: Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The factory lambda runs only when the activity has no view model of this type yet; after
     * that the existing instance is returned.
     */
    val viewModel by activityViewModels<BloodPressureViewModel> {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.instance.bloodPressureDao()))
    }
    /**
     * Set in onCreateView and non-null from then on.
     */
    private var binding: RecyclerToolbarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    var viewModelFactory: BpHistoryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleIntent(BloodPressureAction.LoadData)
        // This is non-null because onCreateView has just set it; the local copy is what the
        // coroutine below captures.
        val binding = binding!!

        binding.toolbar.backBtn.setOnClickListener { requireActivity().finish() }
        // lifecycleScope follows the fragment's lifecycle, not the view's, so this coroutine is
        // cancelled only when the fragment is destroyed.
        lifecycleScope.launch { HistoryInitCoroutine(this@BloodPressureHistoryFragment, binding) }
    }
}
