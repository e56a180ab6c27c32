package app.tracker

import app.bloodpressure.BloodPressureData
import app.bloodpressure.ui.BpTagItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：把按标签分组的 BP 数据流映射为 BP 条目列表流
 */
internal class BpListFlow(
    private val bpFlow: Flow<List<Pair<Int, List<BloodPressureData>>>>
) : Flow<List<BpTagItem>> {
    override suspend fun collect(collector: FlowCollector<List<BpTagItem>>) {
        // Each bpFlow value becomes one list.
        bpFlow.collect(
            BpMapCollector(collector)
        )
    }
}
