/*
 * Drives the fragment's BMI indicator card: run attaches the card's click listener and launches a
 * collector in the given scope. While the fragment is at least STARTED, the view model's height
 * preference and latest records are combined, and each pair goes to a new BmiIndicatorCollector
 * that rewrites the card. A positive height with a non-empty record list fills in the BMI value,
 * category, indicator and height; otherwise the card shows placeholders and a prompt to enter
 * height.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.weight.BMITrackerFragment
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.health.utils.BmiUtils
import app.health.utils.FootInch
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BmiIndicatorCoroutine(
    private val scope: CoroutineScope,
    private val fragment: BMITrackerFragment,
) {
    fun run() {
        // Throws if the binding is null, so run must be called while the fragment's view exists.
        val binding = fragment.binding!!
        binding.bmiIndicatorContainer.setOnClickListener(BmiTrackerClickListener(fragment, 1))
        scope.launch { BmiLifecycleCollector(fragment).run() }
    }

    class BmiLifecycleCollector(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            // The block starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so collection restarts and the card re-renders on every return.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = BMITrackerFragment.getViewModel(fragment)
                // combine emits only once both flows have a value, then again whenever either
                // changes.
                combine(
                    viewModel.heightPref,
                    viewModel.latest
                ) { height, allBmiRecords -> height to allBmiRecords }
                    .collect { (height, allBmiRecords) ->
                        BmiIndicatorCollector(fragment).emit(height to allBmiRecords)
                    }
            }
        }
    }

    class BmiIndicatorCollector(
        private val fragment: BMITrackerFragment,
    ) : FlowCollector<Pair<Float, List<BMIRecord>>> {

        override suspend fun emit(value: Pair<Float, List<BMIRecord>>) {
            updateBmiViews(value.first, value.second)
        }

        private suspend fun updateBmiViews(height: Float, allBmiRecords: List<BMIRecord>?) {
            // Height must be positive because it is squared as a divisor below, and an empty list
            // has no last record to read.
            if (height > 0f && allBmiRecords != null && allBmiRecords.isNotEmpty()) {
                val weight = allBmiRecords.last().weight
                val heightMeter = height / 100
                // Height is in centimetres: height 170 with a last weight of 65 gives 65 / (1.7 *
                // 1.7) ≈ 22.49.
                val bmi = weight / (heightMeter * heightMeter)
                val roundedBmi = allBmiRecords.last().weight

                val binding = fragment.binding!!
                binding.tvBmiValue.text = BmiUtils.format(BmiUtils.round(bmi, 1))

                val category = BmiUtils.categoryOf(bmi)
                binding.tvBmiCategory.text = fragment.getString(BmiUtils.labelRes(category))
                binding.tvBmiCategory.setTextColor(
                    fragment.requireContext().getColor(BmiUtils.colorRes(category))
                )

                binding.bmiIndicator.viewAlpha = 1.0f
                binding.bmiIndicator.indicatorVisibility = View.VISIBLE
                binding.bmiIndicator.value = bmi

                val context = fragment.requireContext()
                // unit code 2 shows the height in centimetres, anything else in feet and inches
                if (BmiUtils.isMetric(context) == 2) {
                    binding.tvHeight.text =
                        fragment.getString(R.string.height) + ":" + height.toInt() + fragment.getString(
                            R.string.cm
                        )
                } else {
                    val foot = FootInch.fromCm(height)
                    val feet = foot.foot
                    val inches = foot.inch
                    val heightString = "$feet' $inches''"
                    binding.tvHeight.text =
                        fragment.getString(R.string.height) + ": $heightString" + " " + fragment.getString(
                            R.string.ft_in
                        )

                }
                // The muted colour on both text and icon tint, and clearing the icon filter, undo
                // the highlight set by the placeholder branch.
                binding.tvHeight.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.ivHeight.clearColorFilter()
                binding.ivHeight.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#66FFFFFF"))
            } else {
                // Reached when height is zero or negative or there are no records; the indicator
                // is dimmed and hidden, and the height line turns into a highlighted prompt.
                val binding = fragment.binding!!
                binding.tvBmiValue.text = "---"
                binding.tvBmiCategory.text = "---"
                binding.tvBmiCategory.setTextColor(Color.WHITE)
                binding.bmiIndicator.viewAlpha = 0.3f
                binding.bmiIndicator.indicatorVisibility = View.INVISIBLE
                binding.tvHeight.text = fragment.getString(R.string.enter_height_for_bmi)
                binding.tvHeight.setTextColor(Color.parseColor("#FFFFD200"))
                binding.ivHeight.setColorFilter(Color.parseColor("#FFFFD200"))
            }
        }
    }
}
