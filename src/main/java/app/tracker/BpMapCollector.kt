/*
 * Maps each list of (tag number, readings) pairs to BpTagItem values with rounded mean systolic
 * and diastolic pressures, keeps the order, and emits the whole list downstream.
 */
package app.tracker

import app.bloodpressure.BloodPressureData
import app.bloodpressure.ui.BpTagItem
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：计算每个标签的收缩压、舒张压平均值，并向下游发射 BP 条目列表
 */
internal class BpMapCollector(private val downstream: FlowCollector<List<BpTagItem>>) : FlowCollector<List<Pair<Int, List<BloodPressureData>>>> {
    override suspend fun emit(pairs: List<Pair<Int, List<BloodPressureData>>>) {
        pairs.map { (tagNum, value) ->
            if (value.isNotEmpty()) {
                BpTagItem(
                    tagNum,
                    (value.sumOf { it.systolic } * 1F / value.size).let {
                        it.roundToInt()
                    },
                    (value.sumOf { it.diastolic } * 1F / value.size).let {
                        it.roundToInt()
                    },
                    value
                )
            } else {
                // An empty group keeps its slot with zero averages and skips 0/0, whose NaN would
                // make roundToInt throw.
                BpTagItem(
                    tagNum,
                    0,
                    0,
                    listOf()
                )
            }
        }.let { list ->
            downstream.emit(list)
        }
    }
}
