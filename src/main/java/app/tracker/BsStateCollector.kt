/*
 * Applies each blood-sugar statistics state to the fragment's views. Empty only shows bsContainer.
 * Loading fills the info panel with placeholder text in a translucent color at half opacity and
 * sets the unit labels. Success writes the total count, comp rate and the highest and lowest
 * values, passed through formatSugar and then formatOneDecimal, at full opacity. Both non-empty
 * states hide bsContainer, and binding is read with !!, so states must arrive while the view
 * exists.
 */
package app.tracker

import android.graphics.Color
import android.view.View
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarUnitValue
import blood.heartrate.bloodsugar.blood.R
import bloodpressure.tracker.viewmodel.TrackerViewModel.SugarStatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：BS 的状态处理收集器
 */
internal class BsStateCollector(
    private val fragment: TrackerFragment,
) : FlowCollector<SugarStatState> {
    /**
     * 功能：接收 BS 的状态并交给 UI 处理
     */
    override suspend fun emit(state: SugarStatState) {
        handleState(state)
    }

    /**
     * 功能：判断 BS 的状态，方便 UI 层面处理展示
     */
    suspend fun handleState(state: SugarStatState) {
        fragment.binding!!.let { binding ->
            when (state) {
                // Only the container's visibility changes here, so the info panel keeps whatever a
                // previous Loading or Success state left in it.
                SugarStatState.Empty -> {
                    binding.bsContainer.visibility = View.VISIBLE
                }

                SugarStatState.Loading -> {
                    val context = fragment.requireContext()
                    val unit = getSugarUnitValue(context)
                    // ARGB white with alpha 0x4D, which is 77 of 255 or about 30% opacity, for
                    // placeholder values.
                    val color = Color.parseColor("#4DFFFFFF")
                    binding.bsTrackerInfo.apply {
                        binding.bsTitleText.text = fragment.getString(R.string.last_30_days)
                        compTv.text = fragment.getString(R.string.value_empty)
                        compTv.setTextColor(color)
                        highestTv.text = fragment.getString(R.string.value_empty)
                        highestTv.setTextColor(color)
                        // The unit labels are set only in this branch, so Success shows the units
                        // a preceding Loading state wrote.
                        highestUnitTv.text = unit
                        lowestTv.text = fragment.getString(R.string.value_empty)
                        lowestTv.setTextColor(color)
                        lowestUnitTv.text = unit
                        alpha = 0.5F
                    }
                    binding.bsContainer.visibility = View.GONE
                }

                is SugarStatState.Success -> {
                    // Opaque ARGB color, with alpha FF, that replaces the translucent placeholder
                    // color on the value fields.
                    val color = Color.parseColor("#FFFFD200")
                    binding.bsTrackerInfo.apply {
                        // The title joins the last-30-days label with bs_tracker_tips formatted
                        // using totalCount as text.
                        binding.bsTitleText.text = fragment.getString(R.string.last_30_days) + fragment.getString(R.string.bs_tracker_tips, state.totalCount.toString())
                        compTv.text = state.compRate.toString()
                        compTv.setTextColor(color)
                        fragment.requireContext().let { context ->
                            highestTv.text = formatOneDecimal(formatSugar(context, state.highest))
                            highestTv.setTextColor(color)
                            lowestTv.text = formatOneDecimal(formatSugar(context, state.lowest))
                            lowestTv.setTextColor(color)
                        }
                        // Restores full opacity after Loading dimmed the panel to 0.5.
                        alpha = 1F
                    }
                    binding.bsContainer.visibility = View.GONE
                }
            }
        }
    }
}
