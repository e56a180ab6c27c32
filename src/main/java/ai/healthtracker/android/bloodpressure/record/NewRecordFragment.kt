/*
 * Lets the user enter a new blood pressure reading. A picker supplies systolic and diastolic
 * values, a row of chips picks a tag value, and a date picker supplies the time. Tapping the save
 * label sends an AddData action to the activity-scoped view model. While the view is started, the
 * fragment collects the model's event flow and shows a ResultDialog on AddSuccess. The view's
 * lifecycle also drives the shared flag AppContextHolder.isInsideApp: it is set true in
 * onViewCreated and false in onDestroyView.
 */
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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bloodpressure.getBpTagName
import blood.heartrate.bloodsugar.blood.R
import app.core.tasks.AppContextHolder
import app.base.BaseFragment2
import com.airbnb.lottie.LottieDrawable
import ui.binding.BloodPressurePickerBinding
import ui.binding.SingleTextBinding
import app.dialog2.ResultDialog
import kotlinx.coroutines.launch
import repository.BloodPressureRepository
import app.bloodpressure.state.BloodPressureAction
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory

class NewRecordFragment : BaseFragment2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    val viewModel: Lazy<BloodPressureViewModel> = activityViewModels {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.instance.bloodPressureDao()))
    }
    /**
     * Used as the tag when ResultDialog is added to childFragmentManager.
     */
    private val tag = NewRecordFragment::class.simpleName

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those
     * calls.
     */
    @JvmField
    var binding: BloodPressurePickerBinding? = null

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
        // The callback disables itself before calling onBackPressed, so that call reaches the next
        // callback or the activity's default handling instead of coming back here.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        AppContextHolder.isInsideApp = true
        val binding = binding!!

        // The icon acts like the system back key, so it also passes through backCallback.
        binding.iconView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The highlight animation loops until the view goes away.
        with(binding.animationView) {
            setAnimation("opt_highlight.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        binding.labelText.setOnClickListener {
            // selectedIndex and the wheels are read when the click happens, so the save uses the
            // chip chosen last. A reading is saved only when systolic is above diastolic.
            val saveAction: () -> Unit = {
                lifecycleScope.launchWhenResumed {
                    AnalyticsTracker.instance.logEvent("BP_REC_SAVE")
                    val systolic = binding.bloodPressurePicker.getSystolic()
                    val diastolic = binding.bloodPressurePicker.getDiastolic()
                    // Example: 120 over 80 is saved, while 80 over 80 or 70 over 90 shows the
                    // error toast.
                    if (systolic <= diastolic) {
                        Toast.makeText(requireContext(), R.string.blood_pressure_picker_error, Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.value.handleIntent(
                            BloodPressureAction.AddData(systolic, diastolic, selectedIndex, binding.datePicker.timeInMillis)
                        )
                    }
                }
            }
            saveAction()
        }
        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when the
            // view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.value.eventsFlow.collect { state ->
                        when (state) {
                            BloodPressureAction.AddLoading -> {}
                            is BloodPressureAction.AddSuccess -> {
                                AnalyticsTracker.instance.logEvent("BP_COM_PAGE")
                                // When the dialog ends, its callback shows the ad and then the
                                // result of the saved reading.
                                ResultDialog(AdCallback(this@NewRecordFragment, state)).show(childFragmentManager, tag)
                            }
                            is BloodPressureAction.AddFail -> {}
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
        // Each chip is inflated straight into flexLayout (attachToRoot is true), so the chips
        // appear in the order of tagValues.
        tagValues.forEachIndexed { index, value ->
            val tagBinding = SingleTextBinding.inflate(
                LayoutInflater.from(requireContext()),
                this.binding!!.flexLayout,
                true
            )
            val tagView = tagBinding.root
            tagViews.add(tagView)
            tagView.text = getBpTagName(requireContext(), value)
            // The chip whose value equals selectedIndex starts highlighted. With the default 4 and
            // tagValues 0..4, indexOf returns 4, so the last chip is highlighted.
            if (index == tagValues.indexOf(selectedIndex)) {
                tagView.setTextColor(selectedTextColor)
                tagView.backgroundTintList = selectedTint
            }
            // Resetting every chip before tinting this one keeps exactly one chip highlighted.
            // selectedIndex stores the tag value, not the chip position, although the two match
            // for these values.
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

    /**
     * Dropping the binding here keeps the destroyed view hierarchy from being held by the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        AppContextHolder.isInsideApp = false
    }

    /**
     * Holds the tag value last chosen, which the save action reads; it starts at 4.
     */
    @JvmField
    var selectedIndex = 4

    /**
     * One chip is built for each entry, in this order.
     */
    @JvmField
    val tagValues = arrayOf(0, 1, 2, 3, 4)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** After the back ad: leaves the record screen as saveRecord does. */
    class RecordCallback(private val fragment: NewRecordFragment) : () -> Unit {
        /**
         * saveRecord runs in a coroutine on the fragment's lifecycleScope, so it is cancelled
         * together with the fragment.
         */
        override fun invoke() {
            fragment.lifecycleScope.launch { fragment.saveRecord() }
        }
    }
}
