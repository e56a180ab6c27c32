/*
 * Takes each upstream Preferences snapshot, looks up the float under the key and forwards it
 * downstream, or forwards the default when the key is missing.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPrefStateFlowCollector<T>(
    val downstream: FlowCollector<Float>,
    val key: String,
    val defaultValue: Float
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so a value that is not Preferences fails here with ClassCastException.
        val prefs = value as Preferences
        val result = prefs[floatPreferencesKey(key)] ?: defaultValue
        downstream.emit(result)
    }
}
