/*
 * Maps a stream of Preferences snapshots to one float setting by wrapping each downstream
 * collector in FloatPrefStateFlowCollector.
 */
package app.core.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPrefStateFlow(
    val source: Flow<Preferences>,
    val key: String
) : Flow<Float> {

    /**
     * Emitted instead of a stored value when the key is absent.
     */
    val defaultValue = -1f

    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(FloatPrefStateFlowCollector(collector, key, defaultValue))
    }
}
