/*
 * Shows a BMI calculator screen. It restores the saved weight unit onto a switch and the weight
 * picker, and saves the unit whenever the switch changes. A gender dialog saves the chosen sex and
 * sets it on the activity-scoped view model, whose sexFlow is collected while the view is started
 * to refresh the label. The calculate button shows an action dialog; when that dialog is
 * dismissed, BmiResultNavigator computes the BMI from the picker, saves it and navigates to the
 * result screen. The binding is valid only between onCreateView and onDestroyView.
 */
package ai.healthtracker.android.weight.calculator

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.weight.NewBMIRecordFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import blood.heartrate.bloodsugar.blood.R
import bmi.BmiViewModel
import com.airbnb.lottie.LottieDrawable
import databinding.FragmentBmiCalculatorBinding
import dialog.ActionDialog
import app.dialog2.DialogListener
import app.extensions.getUserSexText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.dialog3.GenderPickerDialog
import app.core.tasks.dataScope
import app.core.tasks.getBoolean
import app.core.tasks.getUserSex
import app.core.tasks.saveBoolean
import app.core.tasks.saveInt
import app.core.tasks.saveUserSex
import app.health.utils.BmiUtils
import app.health.utils.saveBmi

class BMICalculatorFragment : BaseFragment() {

    companion object {
        const val DEFAULT_UNIT = 0
        const val defaultUnit = DEFAULT_UNIT
    }

    /**
     * Used as the fragment-manager tag when showing the gender dialog.
     */
    val TAG = NewBMIRecordFragment::class.simpleName
    private var _binding: FragmentBmiCalculatorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the callbacks below must run
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity.
     */
    private val viewModel: BmiViewModel by activityViewModels()

    @JvmField
    val unitSheet: Lazy<GenderPickerDialog> = lazy {
        GenderPickerDialog()
    }

    @JvmField
    val navController: Lazy<ActionDialog> = lazy {
        ActionDialog().apply {
            listener = NavigatorCallback(this@BMICalculatorFragment, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmiCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.instance.logEvent("BMI_PAGE")
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this view
        // is destroyed.
        val backPressedCallback by lazy { BackPressedCallback(this) }
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // showPickerAfterAnimation suspends, so the unit is read only after the hint check has
        // finished.
        lifecycleScope.launch {
            showPickerAfterAnimation()
            val unit = BmiUtils.getWeightUnit(requireContext())
            // A unit other than 1 or 2 leaves the switch at its layout default, but it is still
            // passed to the picker.
            when (unit) {
                1 -> binding.unitSwitch.isChecked = false
                2 -> binding.unitSwitch.isChecked = true
                else -> {}
            }
            binding.weightPicker.weightUnit = unit
            // The listener is attached after the switch has been restored, so restoring the stored
            // unit does not trigger a save.
            binding.unitSwitch.setOnCheckedChangeListener { _, isChecked ->
                // Checked switch stands for unit 2, unchecked for unit 1
                val checkedUnit = if (isChecked) 2 else 1
                binding.weightPicker.weightUnit = checkedUnit
                lifecycleScope.launch {
                    requireContext().saveInt("weight_unit", checkedUnit)
                }
            }

            // Seeds the shared view model with the stored sex so the label collector shows it.
            viewModel.sex.value = requireContext().getUserSex()
        }

        binding.lottieView.setAnimation("opt_highlight.json")
        binding.lottieView.repeatCount = LottieDrawable.INFINITE
        binding.lottieView.playAnimation()

        binding.genderFl.setOnClickListener {
            // The listener is set on every tap so it points at this fragment instance.
            unitSheet.value.onValueChanged = UnitPickedListener(this)
            unitSheet.value.show(childFragmentManager, TAG)
        }
        binding.backIv.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.calculateBtn.setOnClickListener {
            // The BMI is not computed here; BmiResultNavigator does it when the dialog is
            // dismissed.
            navController.value.show(requireActivity(), BmiResultNavigator(this))
        }
        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the label is never written while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.sexFlow.collect(BmiTextCollector(this@BMICalculatorFragment)) }
            }
        }
    }

    private suspend fun showPickerAfterAnimation() {
        // The first-run hint stays visible until the "PickerAnimShow" flag is saved as true.
        if (!requireContext().getBoolean("PickerAnimShow", false)) {
            binding.lottieAnimView.visibility = View.VISIBLE
            binding.lottieAnimView.setOnTouchListener { _, _ ->
                binding.lottieAnimView.cancelAnimation()
                binding.lottieAnimView.visibility = View.GONE
                val context = requireContext()
                // The context is captured before launching, so the coroutine does not call
                // requireContext after the fragment has detached.
                dataScope.launch { context.saveBoolean("PickerAnimShow", true) }
                // Returning true consumes the touch so it does not reach the picker underneath.
                return@setOnTouchListener true
            }
        }
    }

    private class BmiTextCollector(
        private val fragment: BMICalculatorFragment
    ) : FlowCollector<Int> {
        /**
         * Runs for each emitted sex value and turns it into display text.
         */
        override suspend fun emit(value: Int) {
            fragment.binding.genderTv.text = fragment.requireContext().getUserSexText(value)
        }

    }

    class UnitPickedListener(
        private val fragment: BMICalculatorFragment
    ) : Function1<Int, Unit> {
        /**
         * Saves the sex in the background, updates the view model, then closes the dialog; if
         * dismiss throws, the exception is printed instead of crashing.
         */
        override fun invoke(sex: Int) {
            val context = fragment.requireContext()
            dataScope.launch { context.saveUserSex(sex) }
            fragment.viewModel.sex.value = sex
            try {
                fragment.unitSheet.value.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class BmiResultNavigator(
        private val fragment: BMICalculatorFragment
    ) : DialogListener {

        override fun onDismiss() {
            val height = fragment.binding.weightPicker.heightCm
            val weight = fragment.binding.weightPicker.weight
            // Height is in centimetres and is converted to metres before squaring; for example,
            // 170 cm and 65 gives 65 / (1.7 × 1.7) ≈ 22.49.
            val bmi = weight / ((height / 100) * (height / 100))

            fragment.requireContext().saveBmi(
                bmi
            )

            val bundle = Bundle()
            bundle.putFloat("height", height)
            bundle.putFloat("weight", weight)
            bundle.putFloat("bmi", bmi)
            // Popping up to this fragment, inclusive, removes the calculator from the back stack,
            // so pressing back on the result screen skips it.
            fragment.findNavController().navigate(
                R.id.BMICalculatorResultFragment,
                bundle,
                NavOptions.Builder()
                    .setPopUpTo(R.id.BMICalculatorFragment, true)
                    .build()
            )
        }

        /**
         * Nothing happens when the dialog starts.
         */
        override fun onStart() {
        }
    }
}
