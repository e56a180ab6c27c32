/*
 * Hides the result content and, in the fragment's lifecycle scope, shows the wheel game entry on
 * the treasure box animation view.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIResultFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import databinding.FragmentBmiResultBinding
import app.extensions.showWheelGameEntry
import kotlinx.coroutines.launch

class ShowAdAction(
    private val binding: FragmentBmiResultBinding,
    private val fragment: BMIResultFragment,
) : () -> Unit {
    override fun invoke() {
        binding.contentView.visibility = View.GONE
        // Because it runs in lifecycleScope, the launch is cancelled along with the fragment.
        fragment.lifecycleScope.launch {
            val ctx = fragment.requireContext()
            showWheelGameEntry(binding.treasureBoxAnim)
        }
    }
}
