/*
 * Writes the given temperature and, if it is nonzero, the icon into the history item at slot 4,
 * then publishes 4 on mutableResult from the main thread. If that slot does not hold a
 * HomeHorNorItem, nothing is changed or published.
 */
package app.bloodpressure.coroutines

import android.content.Context
import app.clicks.HomeHorNorItem
import app.core.tasks.getBoolean
import app.health.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.refreshWeatherCoroutine(
    viewModel: MainModel, degree: String, weatherText: String, weatherIcon: Int, context: Context
) {
    val item = viewModel.getHistoryItem(4)
    item.let {
        if (item is HomeHorNorItem) {
            // The degree string is written as given, even when it is empty.
            item.value = degree
            if (weatherText.isNotEmpty()) {
            }

            // A zero icon keeps the icon the item already has; for example, passing 0 leaves
            // iconRes unchanged.
            if (weatherIcon != 0) {
                item.iconRes = weatherIcon
            }
            getBoolean(
                context,
                "IS_TEMPERATURE" + DateUtils.getTodayDateString(),
                false
            )
            // The caller stays suspended until slot 4 has been sent on the main thread.
            withContext(Dispatchers.Main) {
                viewModel.mutableResult.value = 4
            }
        }
    }
}
