/*
 * Acts as an (Int) -> Unit callback: each call launches UpdateTagListCoroutine with the given tag
 * id.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BmiValueChangedHandler(
    private val fragment: BMITrackerFragment,
) : (Int) -> Unit {
    override fun invoke(tagId: Int) {
        val STATE_NONE = BMITrackerFragment.STATE_NONE

        // Running in lifecycleScope cancels the update if the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            UpdateTagListCoroutine(fragment, tagId).run()
        }
    }
}
