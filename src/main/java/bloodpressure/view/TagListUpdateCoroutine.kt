/*
 * Loads one tag's blood pressure records while the fragment is started and pushes them into its
 * stats, chart and tag list. The (number, records) pairs are mapped into BpTagItem entries with
 * rounded averages on Dispatchers.Default. They are then collected on the fragment's context,
 * where the first item fills the summary fields and line chart and the whole list replaces the
 * adapter's tags.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import androidx.lifecycle.whenStarted
import app.bloodpressure.BloodPressureData
import app.bloodpressure.ui.BpTagItem
import chart.ChartHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlin.math.roundToInt

internal suspend fun TagListUpdateCoroutine(
    fragment: BloodPressureFragment,
    tagIndex: Int
): Unit = fragment.whenStarted {
    TagListFlow(
        fragment.viewModel.getTagRecords(tagIndex)
    ).flowOn(Dispatchers.Default).collect(StatsCollector(fragment, tagIndex))

}

/**
 * default holds the tag index and is passed to the chart drawer.
 */
private class StatsCollector(
    private val fragment: BloodPressureFragment,
    private val default: Int,
) : FlowCollector<List<BpTagItem>> {
    override suspend fun emit(value: List<BpTagItem>) {
        //数据处理
        value.first().also { tagItem ->
            tagItem.dataList.let { datas ->
                if (datas.isNotEmpty()) {
                    // The Int sum is multiplied by 1f so the division is floating point; for
                    // example, systolic 120 and 125 give 122.5, which rounds to 123.
                    val average = (datas.sumOf { it.systolic }.times(1f) / datas.size).roundToInt()
                    val averageDias =
                        (datas.sumOf { it.diastolic }.times(1f) / datas.size).roundToInt()
                    val max = datas.maxOf { it.systolic }
                    val min = datas.minOf { it.systolic }
                    val maxD = datas.maxOf { it.diastolic }
                    val minD = datas.minOf { it.diastolic }
                    // pulseItem and heartItem get the systolic max and min, and systolicItem and
                    // diastolicItem get the diastolic max and min.
                    fragment.binding!!.apply {
                        noteText.text = "$average"
                        valueText.text = "$averageDias"
                        pulseItem.valueText = "$max"
                        heartItem.valueText = "$min"
                        systolicItem.valueText = "$maxD"
                        diastolicItem.valueText = "$minD"
                    }
                } else {
                    fragment.binding!!.apply {
                        noteText.text = "--"
                        valueText.text = "--"
                        pulseItem.valueText = "--"
                        heartItem.valueText = "--"
                        systolicItem.valueText = "--"
                        diastolicItem.valueText = "--"
                    }
                }
            }
        }

        // Clearing before addAll leaves the adapter with only this emission's items.
        fragment.adapter.tags.clear()
        // Marks the first tag as selected, matching the stats and chart drawn from it.
        value.first().isSelected = true
        ChartHelper.drawLineChart(
            fragment.binding!!.lineChart,
            fragment.requireContext(),
            default,
            value.first().dataList
        )

        fragment.adapter.tags.addAll(value)
        fragment.adapter.notifyDataSetChanged()
    }
}

/**
 * Wraps the upstream so each emission passes through TagListMapper before it reaches the
 * downstream collector.
 */
private fun TagListFlow(upstream: Flow<List<Pair<Int, List<BloodPressureData>>>>): Flow<List<BpTagItem>> = object : Flow<List<BpTagItem>> {
    override suspend fun collect(collector: FlowCollector<List<BpTagItem>>) {
        upstream.collect(TagListMapper(collector = collector))
    }
}

private class TagListMapper(private val collector: FlowCollector<List<BpTagItem>>) :
    FlowCollector<List<Pair<Int, List<BloodPressureData>>>> {
    override suspend fun emit(value: List<Pair<Int, List<BloodPressureData>>>) {
        // An empty group becomes a zero-average item because dividing by a size of zero would give
        // NaN, and roundToInt throws on NaN.
        val result = value.map { (number, list) ->
            if (list.isNotEmpty()) {
                val average = (list.sumOf { it.systolic }.times(1f) / list.size).roundToInt()
                val averageDias = (list.sumOf { it.diastolic }.times(1f) / list.size).roundToInt()
                BpTagItem(number, average, averageDias, list)
            } else {
                BpTagItem(number, 0, 0, emptyList())
            }
        }
        collector.emit(result)
    }
}
