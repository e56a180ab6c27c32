/*
 * Launches two independent coroutines in the caller's scope: one reads all sugar records on IO to
 * choose the navigation state, the other loads the sugar unit preference.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.health.utils.getSugarUnitPreference

fun CoroutineScope.initBlock(model: SugarViewModel) {
    launch {
        val list = DataCore.getInstance().let { dataCore ->
            withContext(Dispatchers.IO) { dataCore.sugarDao.getAllSugar() }
        }

        // Null and empty lists both map to STATUS_EMPTY.
        model.navigationState.value = (if (list.isNullOrEmpty()) model.STATUS_EMPTY else model.STATUS_DISPLAY_DATA)
    }

    launch {
        getSugarUnitPreference(model.app)
    }
}
