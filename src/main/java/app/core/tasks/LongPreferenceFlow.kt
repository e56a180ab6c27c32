/*
 * Turns a stream of DataStore Preferences snapshots into a stream of Long values read under one
 * key, falling back to the default when the key is absent. collect wraps the downstream collector
 * in Mapper, so each upstream snapshot yields one value, repeats included.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(
	private val upstream: Flow<Preferences>,
	private val key: String,
	private val defaultValue: Long
) : Flow<Long> {
	override suspend fun collect(collector: FlowCollector<Long>) {
		upstream.collect(Mapper(collector, key, defaultValue))
	}

	private class Mapper(
		private val collector: FlowCollector<Long>,
		private val key: String,
		private val defaultValue: Long
	) : FlowCollector<Preferences> {
		override suspend fun emit(value: Preferences) {
			val dataKey = longPreferencesKey(key)
			val retrieved = value[dataKey] ?: defaultValue
			collector.emit(retrieved)
		}
	}
}
