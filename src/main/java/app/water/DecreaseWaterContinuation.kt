package app.water

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core.tasks.SaveCurrentWaterCoroutine
import app.core.tasks.WaterValue
import app.core.tasks.getUserStore
import kotlinx.coroutines.launch

fun WaterViewModel.decreaseWater() {
    viewModelScope.launch {
        // Saves the current amount as it stands, stamped with the current time in milliseconds.
        getUserStore(repository.value as Context).edit(
            SaveCurrentWaterCoroutine(
                WaterValue(
                    _waterAmount.value,
                    System.currentTimeMillis()
                ),
                null
            )
        )
    }
}
