/*
 * Replaces the model's home list with buildHomeItems output, sets result to -1 on the main thread,
 * then starts a background refresh in the view model's scope.
 */
package app.bloodpressure.coroutines

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.extensions.buildHomeItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanHistoryJob(
    private val model: MainModel,
    private val context: Context
) {
    suspend fun run() {
        // Clearing first makes this a full replacement, not an append.
        model.history.clear()
        model.history.addAll(buildHomeItems(context))
        
        withContext(Dispatchers.Main) {
            model.mutableResult.value = -1
        }
        
        // Launched separately, so run() returns without waiting for the card values.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.reRefreshData(context)
        }
    }
}
