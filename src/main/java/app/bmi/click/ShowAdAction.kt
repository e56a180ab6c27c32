package app.bmi.click

import ai.healthtracker.android.weight.BMIResultFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bmi.binding.BMIResultBinding
import app.extensions.showWheelGameEntry
import kotlinx.coroutines.launch

class ShowAdAction(
    private val binding: BMIResultBinding,
    private val fragment: BMIResultFragment,
) : () -> Unit {
    override fun invoke() {
        // Content hides at once; the wheel entry runs in lifecycleScope, cancelled when the
        // fragment is destroyed.
        binding.contentView.visibility = View.GONE
        fragment.lifecycleScope.launch {
            val ctx = fragment.requireContext()
            binding.treasureBoxAnim.showWheelGameEntry()
        }
    }
}
