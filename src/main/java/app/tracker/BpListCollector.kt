package app.tracker

import android.view.View
import app.bloodpressure.ui.BpTagItem
import chart.ChartHelper
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：根据 BP 条目列表更新平均值文字、折线图和标签列表
 */
internal class BpListCollector(private val fragment: TrackerFragment) : FlowCollector<List<BpTagItem>> {
    override suspend fun emit(items: List<BpTagItem>) {
        // This counts as empty when every tag has no readings, but items itself must be non-empty
        // because first() is taken.
        val isEmpty = items.all { it.dataList.isEmpty() }
        fragment.binding!!.let { binding ->
            fragment.adapter.let { adapter ->
                if (isEmpty) {
                    binding.bpAverageText.text = fragment.getString(R.string.last_30_days)
                    // The half opacity and the no-data view mark the card as empty, and the data
                    // branch resets both.
                    binding.bpOverlay.alpha = 0.5f
                    binding.bpNoDataView.visibility = View.VISIBLE

                    // The list is rebuilt from items on every emission, and the first tag (All) is
                    // always the one marked selected.
                    adapter.tags.clear()
                    items.first().isSelected = true
                    // An empty list clears any line left from a previous emission.
                    ChartHelper.drawLineChart(binding.bpLineChart, fragment.requireContext(), 1, listOf())
                    adapter.tags.addAll(items)
                    adapter.notifyDataSetChanged()
                } else {
                    // The first tag (All) drives both the average text and the chart.
                    val bean = items.first()
                    val avgText = fragment.getString(
                        R.string.bp_tracker_average,
                        bean.avgSystolic.toString(),
                        bean.avgDiastolic.toString()
                    )
                    binding.bpAverageText.text = fragment.getString(R.string.last_30_days) + avgText
                    binding.bpOverlay.alpha = 1f
                    binding.bpNoDataView.visibility = View.GONE

                    adapter.tags.clear()
                    bean.isSelected = true
                    ChartHelper.drawLineChart(binding.bpLineChart, fragment.requireContext(), 1, bean.dataList)
                    adapter.tags.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
