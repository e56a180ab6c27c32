/*
 * Sets model.beanId to the given id, else to the id of the first record getAllSugar returns (read
 * on IO), else 0.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goResultBlock(id: Int?, model: SugarViewModel) {
    val intValue = id ?: DataCore.getInstance().let { dataCore ->
        withContext(Dispatchers.IO) {
            dataCore.sugarDao.getAllSugar().firstOrNull()
        }
    }?.id ?: 0
    model.beanId.value = intValue
}
