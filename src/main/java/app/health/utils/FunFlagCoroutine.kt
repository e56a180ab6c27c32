package app.health.utils

import ai.healthtracker.android.base.core.DataCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the IO dispatcher, it reads funFlag from the latest funUsedDao record queried with
 * getTodayStartSeconds(). It returns 0 when there is no record.
 */
suspend fun getBeforeFlag(): Int = withContext(Dispatchers.IO) {
    DataCore.getInstance().mDataBase.funUsedDao()
        .getLatestRecord(getTodayStartSeconds())?.funFlag ?: 0
}
