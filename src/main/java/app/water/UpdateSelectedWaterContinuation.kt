/*
 * Saves a new cup size to the user store and only copies its value into _selectedWater after the
 * write returns, so a write that throws leaves the state unchanged.
 */
package app.water

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core.tasks.SaveWaterValueAction
import app.core.tasks.WaterValue
import app.core.tasks.getUserStore
import kotlinx.coroutines.launch

fun WaterViewModel.updateSelectedWater(water: WaterValue) {
    viewModelScope.launch {
        getUserStore(repository.value as Context).edit {
            with(SaveWaterValueAction(water)) { it() }
        }
        _selectedWater.value = water.value
    }
}
