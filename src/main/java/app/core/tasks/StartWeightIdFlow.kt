/*
 * Maps each DataStore Preferences snapshot to the Int stored under KEY_START_WEIGHT_ID; collect
 * hands the key name and default to a Mapper wrapping the downstream collector, so every upstream
 * emission produces one value.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartWeightIdFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
	private val keyName = "KEY_START_WEIGHT_ID"
	/**
	 * Emitted whenever the snapshot holds no value for the key, so collectors see -1 for an unset
	 * id.
	 */
	private val defaultValue = -1

	override suspend fun collect(collector: FlowCollector<Int>) {
		upstream.collect(Mapper(collector, keyName, defaultValue))
	}

	private class Mapper(
		private val collector: FlowCollector<Int>,
		private val keyName: String,
		private val defaultValue: Int
	) : FlowCollector<Preferences> {
		override suspend fun emit(value: Preferences) {
			val key = intPreferencesKey(keyName)
			val retrieved = value[key] ?: defaultValue
			collector.emit(retrieved)
		}
	}
}
