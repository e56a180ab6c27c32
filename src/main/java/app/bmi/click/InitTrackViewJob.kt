/*
 * Starts a coroutine that waits until the fragment is created, then combines the stored
 * start-record id, the stored target weight and the view model's latest records into a triple,
 * computed on the default dispatcher, and passes each triple to TrackStateCollector.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIFragment
import androidx.lifecycle.whenCreated
import app.core.tasks.FloatPrefStateFlow
import app.core.tasks.StartWeightIdFlow
import app.core.tasks.getCommonStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal fun CoroutineScope.initTrackViewJob(fragment: BMIFragment) {
    launch {
        // whenCreated pauses the block while the lifecycle is below created.
        fragment.whenCreated {
            combine(
                StartWeightIdFlow(fragment.requireContext().getCommonStore2().data),
                FloatPrefStateFlow(
                    fragment.requireContext().getCommonStore2().data,
                    "KEY_TARGET_WEIGHT"
                ),
                fragment.viewModel.latest
            ) { recordId, targetWeight, records -> Triple(recordId, targetWeight, records) }
                .flowOn(Dispatchers.Default)
                .collect(TrackStateCollector(fragment))
        }
    }
}
