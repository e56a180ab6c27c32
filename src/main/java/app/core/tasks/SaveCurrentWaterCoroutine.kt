/*
 * Writes a WaterValue into mutable preferences as two entries: an Int value and a Long timestamp
 * under separate keys.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Only changes the passed preferences; it must run inside a DataStore edit for the change to be
 * stored.
 */
internal fun saveCurrentWaterCoroutine(preferences: MutablePreferences, waterValue: WaterValue) {
    val valueKey = intPreferencesKey("USER_CURRENT_WATER_VALUE")
    preferences[valueKey] = waterValue.value
    val timestampKey = longPreferencesKey("USER_CURRENT_WATER_TIMESTAMP")
    preferences[timestampKey] = waterValue.timestamp
}
