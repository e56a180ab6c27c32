package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.a_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.g0_2
import androidx.lifecycle.lifecycleScope
import app.core.tasks.AppContextHolder
import app.base.BaseFragment2
import com.airbnb.lottie.LottieDrawable
import ui.binding.BloodPressurePickerBinding
import ui.binding.SingleTextBinding
import app.dialog2.ResultDialog
import kotlinx.coroutines.launch
import repository.BloodPressureRepository
import app.bloodpressure.state.BloodPressureAction
import viewmodel.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory

class NewRecordFragment : BaseFragment2() {

    private val viewModel by activityViewModels<BloodPressureViewModel> {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.instance.bloodPressureDao()))
    }
    private val tag = NewRecordFragment::class.simpleName

    private var binding: BloodPressurePickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BloodPressurePickerBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.instance.logEvent("BP_REC_PAGE")
        // Disabling itself before redispatching lets the next callback or the default back
        // behaviour run instead of this one being called again.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // Stays true while this view exists; onDestroyView resets it.
        AppContextHolder.isInsideApp = true
        val binding = binding!!

        binding.iconView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        with(binding.animationView) {
            setAnimation("opt_highlight.json")
            repeatCount = LottieDrawable.INFINITE
            d()
        }
        binding.labelText.setOnClickListener {
            // selectedIndex is read when the click happens, so the save uses the chip chosen last.
            val saveAction: () -> Unit = { lifecycleScope.c { viewModel.saveRecord(selectedIndex) } }
            saveAction()
        }
        lifecycleScope.launch {
            g0_2.a(viewLifecycleOwner) {
                launch {
                    viewModel.uiState.collect { state ->
                        when (state) {
                            BloodPressureAction.Idle -> {}
                            is BloodPressureAction.RecordSaved -> {
                                AnalyticsTracker.instance.logEvent("BP_COM_PAGE")
                                // The state is handed back to handleIntent from the dialog's
                                // callback.
                                ResultDialog { viewModel.handleIntent(state) }.show(childFragmentManager, tag)
                            }
                            is BloodPressureAction.Loaded -> {}
                            else -> {}
                        }
                    }
                }
            }
        }

        // One tag chip per value; the chip of the current selection starts highlighted
        val tagViews = ArrayList<TextView>()
        val selectedTint = ColorStateList.valueOf(Color.parseColor("#FFFFD200"))
        val unselectedTint = ColorStateList.valueOf(Color.parseColor("#0FFFFFFF"))
        val selectedTextColor = Color.parseColor("#FF272B3F")
        // attachToRoot is true, so each chip is added to tagLayout as it is inflated.
        tagValues.forEachIndexed { index, value ->
            val tagBinding = SingleTextBinding.inflate(
                LayoutInflater.from(requireContext()),
                this.binding!!.tagLayout,
                true
            )
            val tagView = tagBinding.root
            tagViews.add(tagView)
            tagView.text = a_2.g(requireContext(), value)
            // selectedIndex holds a tag value, not a position. With values 0 to 4 they match, e.g.
            // 4 is at index 4. A value outside tagValues gives -1, so no chip starts highlighted.
            if (index == tagValues.indexOf(selectedIndex)) {
                tagView.setTextColor(selectedTextColor)
                tagView.backgroundTintList = selectedTint
            }
            // Every chip is reset first, then this one is highlighted, so only one chip is
            // highlighted after any click.
            tagView.setOnClickListener {
                tagViews.forEach {
                    it.setTextColor(Color.WHITE)
                    it.backgroundTintList = unselectedTint
                }
                tagBinding.root.setTextColor(selectedTextColor)
                tagBinding.root.backgroundTintList = selectedTint
                selectedIndex = tagValues[index]
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view.
        binding = null
        AppContextHolder.isInsideApp = false
    }

    /**
     * Starts at value 4, the last chip.
     */
    private var selectedIndex = 4

    private val tagValues = arrayOf(0, 1, 2, 3, 4)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
