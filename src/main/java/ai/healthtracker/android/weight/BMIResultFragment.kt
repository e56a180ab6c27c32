/*
 * Shows the result of a BMI calculation. When the view is created, it logs an analytics event and
 * marks the result page visible in a shared holder. It then removes pending id 5008 from two
 * shared collections and wires up the toolbar, system back, info and feature-item clicks. It also
 * asks AdManager to show a native ad in the ad container. updateBmiUi runs in lifecycleScope and
 * fills in the BMI, height, weight and healthy weight range in metric or imperial units, all
 * coloured by BMI category. The binding exists only between onCreateView and onDestroyView, and
 * every back path goes through onBackAction.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.navigateInResult
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import blood.heartrate.bloodsugar.blood.R
import bmi.weight.getBmi
import bmi.weight.getHeight
import app.bmi.click.backRating
import app.bmi.click.ResultRefreshAction
import app.bmi.click.ShowAdAction
import app.bmi.click.ToggleViewVisibility
import app.clicks.MultiClickListener
import databinding.FragmentBmiResultBinding
import app.extensions.requestFirstNotificationPermission
import app.base.BaseFragment
import kotlinx.coroutines.launch
import app.core.tasks.AppContextHolder
import app.core.tasks.PendingItems
import app.health.utils.toFeetInches
import app.health.utils.BmiUtils

class BMIResultFragment: BaseFragment() {
    private val tag = BMIResultFragment::class.simpleName
    /**
     * Nullable so it can be dropped in onDestroyView; the view tree is not kept after the view is
     * gone.
     */
    private var binding: FragmentBmiResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBmiResultBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setting the flag to true in onViewCreated, so the flag tracks whether this
        // view exists.
        AppContextHolder.resultPageVisible = false
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.instance.logEvent("WT_RES_PAGE")
        AppContextHolder.resultPageVisible = true
        // Drop the pending entry 5008 from both queues
        val pendingIds = AppContextHolder.pendingIds
        // Removal only runs when the id is present; the same check guards the second collection
        // below.
        if (pendingIds.contains(5008)) {
            pendingIds.remove(5008)
        }
        val pendingItems = PendingItems.pending
        if (pendingItems.contains(5008)) {
            pendingItems.remove(5008)
        }
        (activity as? AppCompatActivity)?.let {
            it.requestFirstNotificationPermission(this)
        }

        binding?.toolBar?.apply {
            onBackClick = { onBackAction(this@BMIResultFragment) }
            onDoneClick = {
                AnalyticsTracker.instance.logEvent("RES_DONE_CLK")
                onBackAction(this@BMIResultFragment)
            }
        }
        // Created lazily when addCallback reads it. Because it is registered with
        // viewLifecycleOwner, it is removed when the view is destroyed, and a recreated view does
        // not stack duplicates.
        val callback by lazy { BMIResultBackCallback(this@BMIResultFragment) }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
        // The coroutine runs in the fragment's own lifecycleScope, not the view's, so updateBmiUi
        // may run when the binding is already null; its early return covers that case.
        lifecycleScope.launch {
            updateBmiUi()
        }
        binding?.infoIv?.setOnClickListener(MultiClickListener(this, 20))
        binding?.funItemView?.apply {
            refresh()
            // The order matters: the result is popped off the back stack first, then the next
            // screen opens, then the host activity finishes.
            onClick = {
                prepareExit()
                navigateInResult()
                activity?.finish()
            }
        }

        // Any exception thrown while starting the native ad is swallowed, so the result screen
        // still shows without an ad.
        runCatching {
            binding?.let {
                AdManager.showNative(
                    requireContext(),
                    it.clAd,
                    ToggleViewVisibility(it),
                    ShowAdAction(it, this@BMIResultFragment)
                )
            }
        }
    }

    private suspend fun updateBmiUi() {
        val binding = binding ?: return
        // Height arrives in centimetres. For example, 170 cm gives 1.7 m and h² = 2.89.
        val heightM = getHeight() / 100f
        // Since BMI = kg / m², a weight bound is the BMI limit times h². With 2.89 this gives
        // 53.465 kg minimum and 71.961 kg maximum before rounding.
        val recommendedMinKg = 18.5f * heightM * heightM
        val recommendedMaxKg = 24.9f * heightM * heightM
        binding.bmiTv.text = BmiUtils.formatValue(BmiUtils.roundTo(getBmi(), 1))
        val unit = BmiUtils.fetchUnitPreference(requireContext())
        // 2 selects metric units, anything else imperial
        val isMetric = unit == 2
        if (isMetric) {
            binding.heightTv.text = BmiUtils.formatValue(BmiUtils.roundTo(getHeight(), 0))
            binding.heightUnitTv.text = getString(R.string.cm)
            // The weight argument is read as kilograms and falls back to 0 when it is absent.
            binding.weightTv.text = BmiUtils.formatValue(BmiUtils.roundTo(arguments?.getFloat("weight") ?: 0f, 1))
            binding.weightUnitTv.text = getString(BmiUtils.unitLabelRes(2))
            binding.healthyWeightTipsTv.text = getString(
                R.string.bmi_healthy_weight_range,
                BmiUtils.formatValue(BmiUtils.roundTo(recommendedMinKg, 0)),
                BmiUtils.formatValue(BmiUtils.roundTo(recommendedMaxKg, 0)),
                getString(R.string.kg)
            )
        } else {
            binding.heightTv.text = "${getHeight().toFeetInches().foot}' ${getHeight().toFeetInches().inch}''"
            binding.heightUnitTv.text = getString(R.string.ft_in)

            // Dividing kilograms by KG_PER_LB converts them to pounds; the range bounds below are
            // converted the same way.
            val weightLbs = (arguments?.getFloat("weight") ?: 0f) / BmiUtils.KG_PER_LB
            binding.weightTv.text = BmiUtils.formatValue(BmiUtils.roundTo(weightLbs, 0))
            binding.weightUnitTv.text = getString(BmiUtils.unitLabelRes(1))

            val recommendedMinLbs = recommendedMinKg / BmiUtils.KG_PER_LB
            val recommendedMaxLbs = recommendedMaxKg / BmiUtils.KG_PER_LB
            binding.healthyWeightTipsTv.text = getString(
                R.string.bmi_healthy_weight_range,
                BmiUtils.formatValue(BmiUtils.roundTo(recommendedMinLbs, 0)),
                BmiUtils.formatValue(BmiUtils.roundTo(recommendedMaxLbs, 0)),
                getString(R.string.lbs)
            )
        }

        // Takes the smallest current pixel size of the three values and applies it only to
        // heightTv, so a long feet-and-inches string is never larger than the others.
        val minTextSize = listOf(
            binding.heightTv.textSize,
            binding.weightTv.textSize,
            binding.bmiTv.textSize,
        ).minOf { it }
        binding.heightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        // The single category value drives the label, the colour of every value and the indicator
        // progress, so all four stay consistent.
        val category = BmiUtils.categoryOf(getBmi())
        val categoryColor = requireContext().getColor(BmiUtils.categoryColorRes(category))
        binding.bmiStateTv.also {
            it.text = getString(BmiUtils.categoryLabelRes(category))
            it.setTextColor(categoryColor)
        }
        binding.heightTv.setTextColor(categoryColor)
        binding.weightTv.setTextColor(categoryColor)
        binding.bmiTv.setTextColor(categoryColor)
        binding.indicatorView.progress = BmiUtils.categoryProgress(category)
        binding.infoReusltView.onItemClick = ResultRefreshAction(this)
    }

    /** Shows the result again (after an article opened from it). */
    fun refresh() {
        // Re-runs updateBmiUi, which rereads height, BMI, the unit preference and the weight
        // argument.
        lifecycleScope.launch { updateBmiUi() }
    }

    /** Takes the result off the back stack before the next feature opens. */
    fun prepareExit() {
        findNavController().popBackStack()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * runCatching only covers the event logging and the coroutine launch. Exceptions thrown
         * inside backRating are raised in the coroutine, not here.
         */
        fun onBackAction(fragment: BMIResultFragment) {
            runCatching {
                AnalyticsTracker.instance.logEvent("RES_PAGE_RT")
                fragment.lifecycleScope.launch { fragment.backRating() }
            }
        }
    }
}
