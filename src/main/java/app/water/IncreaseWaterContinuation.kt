/*
 * Adds the selected cup size to the water amount, capping it at the daily goal and emitting a
 * Signal when the goal is reached. It then saves the amount with a timestamp on the IO dispatcher.
 */
package app.water

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core.tasks.saveCurrentWaterCoroutine
import app.core.tasks.WaterValue
import app.core.tasks.getUserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun WaterViewModel.increaseWater() {
    viewModelScope.launch {
        // Reaching the goal exactly also caps and signals: 1750 + 250 = 2000, which emits.
        if (_waterAmount.value + _selectedWater.value >= dailyGoal) {
            _waterAmount.value = dailyGoal
            _events.emit(WaterViewModel.Signal)
        } else {
            _waterAmount.value += _selectedWater.value
        }
        withContext(Dispatchers.IO) {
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
}
