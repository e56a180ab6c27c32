/*
 * Stores a Long under the given string key in mutable preferences, replacing any earlier value for
 * that key.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun saveLongCoroutine(preferences: MutablePreferences, key: String, value: Long) {
    val longKey = longPreferencesKey(key)
    preferences[longKey] = value
}
