/*
 * Wraps the view model's bpFlow in BpListFlow and runs that upstream on Dispatchers.Default, while
 * BpListCollector updates views in the caller's context.
 */
package app.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * 功能：执行 BP 数据收集 flowOn(Dispatchers.Default)
 */
internal suspend fun collectBp(fragment: TrackerFragment) {
    BpListFlow(
        fragment.viewModel.bpFlow
    ).flowOn(Dispatchers.Default)
        .collect(
            BpListCollector(fragment)
        )
}
