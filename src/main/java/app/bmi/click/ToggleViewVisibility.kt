package app.bmi.click

import android.view.View
import app.bmi.binding.BMIResultBinding

class ToggleViewVisibility(
    private val binding: BMIResultBinding,
) : (Int) -> Unit {
    /**
     * The Int argument is unused; content is always shown and the animation hidden.
     */
    override fun invoke(flag: Int) {
        binding.run {
            contentView.visibility = View.VISIBLE
            treasureBoxAnim.visibility = View.GONE
        }
    }
}
