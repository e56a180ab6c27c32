/*
 * Lowers the tracked water amount and saves it with the current time. decreaseSelectedWater
 * updates the state flow first, then decreaseWater writes whatever value it holds when the
 * coroutine runs.
 */
package app.water

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core.tasks.saveCurrentWaterCoroutine
import app.core.tasks.WaterValue
import app.core.tasks.getUserStore
import kotlinx.coroutines.launch

fun WaterViewModel.decreaseWater() {
    viewModelScope.launch {
        // _waterAmount is read inside the edit, so the value saved is the latest one at that
        // moment, not the one at launch.
        getUserStore(repository.value as Context).edit {
            saveCurrentWaterCoroutine(
                it,
                WaterValue(
                    _waterAmount.value,
                    System.currentTimeMillis()
                )
            )
        }
    }
}

/** Takes one cup off the amount, never below zero (500 - 250 gives 250, 200 - 250 gives 0), then saves it. */
fun WaterViewModel.decreaseSelectedWater() {
    _waterAmount.value = (_waterAmount.value - _selectedWater.value).coerceAtLeast(0)
    decreaseWater()
}
