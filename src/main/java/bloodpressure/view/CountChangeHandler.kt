/*
 * Takes a count and launches a coroutine in the fragment's lifecycle scope that runs
 * TagListUpdateCoroutine with it, so the work is cancelled when that lifecycle is destroyed.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CountChangeHandler(private val fragment: BloodPressureFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.lifecycleScope.launch {
            TagListUpdateCoroutine(fragment, count)
        }
    }
}
