/*
 * Fills the blood sugar statistics panel of SugarHistoryFragment from the fragment's view model.
 * invoke collects statisticsFlow only while the view lifecycle is at least STARTED, and hands
 * every emitted state to handleState. handleState writes placeholder dashes for the empty state.
 * For the success state it writes real figures and rebuilds a list of rows, one per sugar level,
 * all through the fragment's binding. runCatching swallows any exception thrown while writing to
 * the views.
 */
package app.sugar

import ai.healthtracker.android.sugar.view.SugarStateUI
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.health.utils.dpToPx
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarUnitValue
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * 数据分析协程类
 */
internal class InitStatisticsCoroutine(
    private val fragment: SugarHistoryFragment,
) {

    /**
     * 调用入口，收集统计数据流并更新 UI。
     */
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so invoke does not
        // return while the view exists. Collection is cancelled when the lifecycle drops below
        // STARTED and starts again from scratch when it comes back.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // flowOn moves only the upstream work to the IO dispatcher, while the collect block,
            // and so every view update, runs in the context repeatOnLifecycle gives its block.
            fragment.dataViewModel.statisticsFlow
                .flowOn(Dispatchers.IO)
                .collect { state -> handleState(state) }
        }
    }

    /**
     * 处理统计页 UI 状态（空状态或成功状态）。
     */
    private suspend fun handleState(state: SugarHistoryModel.UiState) {
        // Any state other than Empty or Success falls to the else branch and leaves the views as
        // they were.
        when (state) {
            is SugarHistoryModel.UiState.Empty -> {
                val binding = fragment._binding
                // 异常只被捕获，不向外抛出
                runCatching {
                    // 更新总次数
                    binding.recordsTimesTv.text =fragment.getString(R.string.n_times,"--")

                    // The unit text is fetched once and reused for the average, highest and lowest
                    // labels.
                    val unit = getSugarUnitValue(fragment.requireContext())
                    // 更新平均值
                    binding.sugarAverageTv.text = "--"
                    // 更新单位
                    binding.sugarUnitTv.text = unit

                    // 更新最高值
                    binding.sugarHighCountUi.valueText = "--"
                    // 更新最低值
                    binding.sugarLowCountUi.valueText = "--"
                    // 更新状态
                    binding.sugarNormalCountUi.valueText = "--"
                    // 更新适量
                    binding.sugarVeryHighCountUi.valueText = "--"
                    // The compliance unit stays "%" even with no data, so only the value turns
                    // into a dash.
                    binding.sugarComplianceUi.value = "--"
                    binding.sugarComplianceUi.unit = "%"
                    // 更新最高血糖
                    binding.sugarHighestUi.value = "--"
                    binding.sugarHighestUi.unit = unit
                    // 更新最低血糖
                    binding.sugarLowestUi.value = "--"
                    binding.sugarLowestUi.unit = unit
                }
            }

            is SugarHistoryModel.UiState.Success -> {
                val binding = fragment._binding
                // 异常只被捕获，不向外抛出
                runCatching {
                    val statisticsData = state.data
                    // The total count fills the same n_times format string that the empty state
                    // fills with "--".
                    binding.recordsTimesTv.text = fragment.getString(R.string.n_times, statisticsData.totalCount.toString())
                    val unit = getSugarUnitValue(fragment.requireContext())
                    // The average, highest and lowest values all pass through formatSugar and then
                    // formatOneDecimal, so the three read alike.
                    binding.sugarAverageTv.text = formatOneDecimal(formatSugar(fragment.requireContext(), statisticsData.average))
                    // 更新单位
                    binding.sugarUnitTv.text = unit

                    // 移除所有 view
                    binding.statLl.removeAllViews()
                    // Rows are cleared and rebuilt on each emission, so repeated states do not
                    // pile up rows. The copy is sorted by value in descending order, so values 5,
                    // 2, 9 give rows 9, 5, 2.
                    statisticsData.statList.sortedWith { p1,p2-> p2.value.compareTo(p1.value) }.forEachIndexed { index, sugarNoteStat ->
                        val view = SugarStateUI(context = fragment.requireContext()).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Sorting keeps the size, so lastIndex of the unsorted list
                                // matches the sorted one, and every row but the last gets an 8dp
                                // bottom gap.
                                if (index != statisticsData.statList.lastIndex) {
                                    setMargins(0, 0, 0, 8f.dpToPx().toInt())
                                }
                            }
                        }
                        // Level 0 is normal, 1 high, 2 low and 3 very high, each with its own text
                        // and color. Any other level still adds a row, but with SugarStateUI's own
                        // defaults.
                        when(sugarNoteStat.level){
                            0 -> view.apply {
                                this.stateText = fragment.getString(R.string.normal_tag)
                                this.valueText = sugarNoteStat.value.toString()
                                this.color = fragment.requireContext().getColor(R.color.sugar_normal)
                            }
                            1 -> view.apply {
                                this.stateText = fragment.getString(R.string.high)
                                this.valueText = sugarNoteStat.value.toString()
                                this.color = fragment.requireContext().getColor(R.color.sugar_prediabetes)
                            }
                            2 -> view.apply {
                                this.stateText = fragment.getString(R.string.low_tag)
                                this.valueText = sugarNoteStat.value.toString()
                                this.color = fragment.requireContext().getColor(R.color.sugar_low)
                            }
                            3 -> view.apply {
                                this.stateText = fragment.getString(R.string.very_high)
                                this.valueText = sugarNoteStat.value.toString()
                                this.color = fragment.requireContext().getColor(R.color.sugar_diabetes)
                            }
                        }
                        binding.statLl.addView(view)
                    }

                    // The compliance rate is shown through toString, without the one-decimal
                    // formatting used for the sugar values.
                    binding.sugarComplianceUi.value = statisticsData.complianceRate.toString()
                    binding.sugarComplianceUi.unit = "%"
                    // 更新最高血糖
                    binding.sugarHighestUi.value = formatOneDecimal(formatSugar(fragment.requireContext(), statisticsData.highest))
                    binding.sugarHighestUi.unit = unit
                    // 更新最低血糖
                    binding.sugarLowestUi.value = formatOneDecimal(formatSugar(fragment.requireContext(), statisticsData.lowest))
                    binding.sugarLowestUi.unit = unit
                }
            }

            else -> {}
        }
    }
}
