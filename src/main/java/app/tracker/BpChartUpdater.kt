/*
 * When called with a list of readings, redraws the fragment's bpLineChart through
 * ChartHelper.drawLineChart with the fixed value 1; binding is read with !!, so call it only while
 * the view exists.
 */
package app.tracker

import app.bloodpressure.BloodPressureData
import chart.ChartHelper

/**
 * 功能：用 BP 数据绘制折线图
 */
class BpChartUpdater(
    val fragment: TrackerFragment,
) : (List<BloodPressureData>) -> Unit {
    override fun invoke(items: List<BloodPressureData>) {
        fragment.binding!!.bpLineChart.let {
            val context = fragment.requireContext()
            ChartHelper.drawLineChart(it, context, 1, items)
        }
    }
}
