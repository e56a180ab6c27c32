/*
 * Collects the view model's bsStatFlow into BsStateCollector, running upstream work on
 * Dispatchers.Default while view updates stay in the caller's context.
 */
package app.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * 功能：执行 BS 数据收集 flowOn(Dispatchers.Default)
 */
internal suspend fun collectBs(fragment: TrackerFragment) {
    fragment.viewModel.bsStatFlow
        .flowOn(Dispatchers.Default)
        .collect(
            BsStateCollector(fragment)
        )
}
