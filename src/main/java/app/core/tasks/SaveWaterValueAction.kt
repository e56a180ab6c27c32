package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import b.d_2

class SaveWaterValueAction(private val selection: WaterValue){
    operator fun MutablePreferences.invoke() {
        // Both keys go into the same MutablePreferences, so value and timestamp are saved
        // together.
        this[d_2.o("USER_SELECTED_WATER_VALUE")] = selection.value
        this[d_2.r("USER_SELECTED_WATER_TIMESTAMP")] = selection.timestamp
    }
}
