/*
 * Maps each upstream emission, cast to Preferences, to the string stored under the fixed LAST_DAY
 * key, emitting the default when the key is absent. The flow is cold: each collect call collects
 * upstream again through a new inner collector.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow(private val upstream: Flow<Any>) : Flow<String> {
    private val key: String = "LAST_DAY"
    private val defaultValue: String = ""

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream value produces exactly one downstream emission, in the same order.
        upstream.collect(StringPreferenceCollector(collector, key, defaultValue))
    }

    private class StringPreferenceCollector(
        private val collector: FlowCollector<String>,
        private val key: String,
        private val defaultValue: String
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // Any value that is not Preferences throws ClassCastException here, which ends
            // collection.
            val preferences = value as Preferences
            val prefKey = stringPreferencesKey(key)
            val result = preferences[prefKey] ?: defaultValue
            collector.emit(result)
        }
    }
}
