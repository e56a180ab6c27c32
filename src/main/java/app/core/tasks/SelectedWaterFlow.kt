/*
 * Maps each DataStore Preferences snapshot to the Int stored under USER_SELECTED_WATER_VALUE, or
 * 200 when that key is unset, by wrapping the downstream collector in Mapper inside collect, so
 * every upstream snapshot produces one value.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedWaterFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
	override suspend fun collect(collector: FlowCollector<Int>) {
		upstream.collect(Mapper(collector))
	}

	private class Mapper(
		private val collector: FlowCollector<Int>
	) : FlowCollector<Preferences> {
		override suspend fun emit(value: Preferences) {
			val key = intPreferencesKey("USER_SELECTED_WATER_VALUE")
			val retrieved = value[key] ?: 200
			collector.emit(retrieved)
		}
	}
}
