/*
 * Keeps the statistics panel of SugarResultAct in step with the view model's uiState flow while
 * the screen is at least STARTED. Each STARTED cycle runs a fresh StatisticsCollectJob, which
 * collects uiState with upstream work on Dispatchers.IO and hands every state to
 * StatisticsCollector. The collector writes the average, the unit and one row per statistics entry
 * into act.binding, and rebuilds the rows on every Success.
 */
package app.sugar

import ai.healthtracker.android.sugar.SugarResultAct
import ai.healthtracker.android.sugar.view.SugarStateUI
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarUnitValue
import app.health.utils.dpToPx
import app.sugar.SugarResultViewModel.UiState

/**
 * 统计数据初始化动作
 * 收集和展示血糖统计数据
 */
class InitStatisticsAction(
    private val act: SugarResultAct
) {
    /**
     * Suspends until the activity is destroyed, so the caller must launch it in a coroutine of its
     * own.
     */
    suspend fun execute() {
        // Each entry to STARTED starts a new job and each stop cancels it, so collection begins
        // again when the screen returns.
        act.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StatisticsCollectJob(act).execute()
        }
    }

    private class StatisticsCollectJob(
        private val act: SugarResultAct
    ) {
        suspend fun execute() {
            // flowOn only moves upstream emission onto IO. The emit calls below still run in the
            // context of the repeatOnLifecycle block, where the views are changed.
            act.viewModel.uiState
                .flowOn(Dispatchers.IO)
                .collect(StatisticsCollector(act))
        }

        private class StatisticsCollector(
            private val act: SugarResultAct
        ) : FlowCollector<UiState> {
            override suspend fun emit(value: UiState) {
                handleState(value)
            }

            private suspend fun handleState(state: UiState) {
                when (state) {
                    UiState.Empty -> {
                        // A null binding skips only this state. Collection carries on, and the
                        // next emission tries again.
                        val b = act.binding ?: return
                        val unit = getSugarUnitValue(act.applicationContext)
                        // Placeholders fill the average and the four fixed count views, while the
                        // unit label still shows the current preference.
                        b.averageText.text = "--"
                        b.sugarUnitText.text = unit
                        b.normalCountUi.valueText = "--"
                        b.highCountUi.valueText = "--"
                        b.veryHighCountUi.valueText = "--"
                        b.lowCountUi.valueText = "--"
                    }
                    UiState.Loading -> {
                        // 加载中不更新界面
                    }
                    is UiState.Success -> {
                        val b = act.binding ?: return
                        val ctx = act.applicationContext
                        val unit = getSugarUnitValue(ctx)
                        val avg = state.statistics.average
                        // The raw average is passed to formatSugar with the context, and
                        // formatOneDecimal then produces the shown text.
                        b.averageText.text = formatOneDecimal(formatSugar(ctx, avg))
                        b.sugarUnitText.text = unit

                        // The rows are rebuilt on each Success. Without this clear, rows from
                        // earlier emissions or earlier STARTED cycles would pile up.
                        b.statLayout.removeAllViews()
                        state.statistics.entries
                            .sortedWith(DescendingValueComparator())
                            .forEachIndexed { index, entry ->
                                val statUi = SugarStateUI(ctx)
                                val param = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Sorting keeps the list size, so the unsorted list's lastIndex
                                // matches the sorted one. Every row except the last gets an 8 dp
                                // bottom gap; with 3 entries, rows 0 and 1 get it.
                                if (index != state.statistics.entries.lastIndex) {
                                    param.setMargins(0, 0, 0, 8f.dpToPx().toInt())
                                }
                                statUi.layoutParams = param

                                // The level codes map 0 to normal, 1 to high, 2 to low and 3 to
                                // very high. Any other level still adds a row, but with no text,
                                // value or color set.
                                when (entry.level) {
                                    0 -> {
                                        statUi.stateText = (
                                            act.getString(R.string.normal_tag))
                                        statUi.valueText = entry.value.toString()
                                        statUi.color = act.getColor(R.color.sugar_normal)
                                    }
                                    1 -> {
                                        statUi.stateText = (
                                            act.getString(R.string.high))
                                        statUi.valueText = entry.value.toString()
                                        statUi.color = act.getColor(R.color.sugar_prediabetes)
                                    }
                                    2 -> {
                                        statUi.stateText = (
                                            act.getString(R.string.low_tag))
                                        statUi.valueText = entry.value.toString()
                                        statUi.color = act.getColor(R.color.sugar_low)
                                    }
                                    3 -> {
                                        statUi.stateText = (
                                            act.getString(R.string.very_high))
                                        statUi.valueText = entry.value.toString()
                                        statUi.color = act.getColor(R.color.sugar_diabetes)
                                    }
                                }

                                b.statLayout.addView(statUi)
                            }
                    }
                }
            }

            /**
             * The arguments to compareValues are swapped so larger values come first: values 5, 9,
             * 2 give the order 9, 5, 2. Equal values compare as 0, and sortedWith keeps their
             * input order.
             */
            private class DescendingValueComparator : Comparator<StatEntry> {
                override fun compare(o1: StatEntry, o2: StatEntry): Int {
                    return compareValues(o2.value, o1.value)
                }
            }
        }
    }
}
