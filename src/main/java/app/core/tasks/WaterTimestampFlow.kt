/*
 * Turns each upstream emission, cast to Preferences, into the Long stored under
 * USER_SELECTED_WATER_TIMESTAMP, emitting one value per upstream value.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WaterTimestampFlow(private val upstream: Flow<Any>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(WaterTimestampCollector(collector))
    }

    private class WaterTimestampCollector(private val collector: FlowCollector<Long>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The cast throws ClassCastException on any value that is not Preferences, and the
            // exception reaches the collector.
            val preferences = value as Preferences
            val key = longPreferencesKey("USER_SELECTED_WATER_TIMESTAMP")
            val result = preferences[key]
            // A missing key and a stored 0 both emit 0, so downstream code cannot tell them apart.
            collector.emit(result ?: 0L)
        }
    }
}
