/*
 * Collects the view model's historyFlow with upstream work moved to the IO dispatcher, while
 * HistoryEmitter itself runs in the caller's context.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun collectHistory(fragment: BloodPressureFragment) {
    fragment.viewModel.historyFlow.flowOn(Dispatchers.IO).collect(HistoryEmitter(fragment))
}
