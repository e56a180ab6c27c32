/*
 * Inside a DataStore edit, saves the selected water value and its timestamp under two keys, so
 * both change in one edit.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

class SaveWaterValueAction(private val selection: WaterValue){
    operator fun MutablePreferences.invoke() {
        this[intPreferencesKey("USER_SELECTED_WATER_VALUE")] = selection.value
        this[longPreferencesKey("USER_SELECTED_WATER_TIMESTAMP")] = selection.timestamp
    }
}
