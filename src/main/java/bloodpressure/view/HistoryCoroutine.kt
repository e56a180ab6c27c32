/*
 * Starts history collection once the fragment reaches STARTED; whenStarted pauses the block
 * whenever the lifecycle drops below that state.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import androidx.lifecycle.whenStarted

internal suspend fun initHistory(fragment: BloodPressureFragment) {
    fragment.whenStarted { collectHistory(fragment) }
}
