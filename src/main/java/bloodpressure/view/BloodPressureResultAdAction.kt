/*
 * Hides the ad template view when invoked as a plain callback, then shows the wheel game entry in
 * the binding's frame layout. The launch runs in the fragment's lifecycle scope, so it is
 * cancelled if that scope ends.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureResultFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extensions.showWheelGameEntry
import kotlinx.coroutines.launch
import ui.binding.BloodPressureResultBinding

class BloodPressureResultAdAction(
    private val binding: BloodPressureResultBinding,
    private val fragment: BloodPressureResultFragment
) : () -> Unit {

    override fun invoke() {
        binding.adTemplate.visibility = View.GONE
        fragment.lifecycleScope.launch {
            showWheelGameEntry(binding.frameLayout)
        }
    }
}
