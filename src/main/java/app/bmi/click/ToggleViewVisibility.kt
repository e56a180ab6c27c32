/*
 * Undoes ShowAdAction's hiding by showing the result content again and hiding the treasure box
 * animation, whatever Int it receives.
 */
package app.bmi.click

import android.view.View
import databinding.FragmentBmiResultBinding

class ToggleViewVisibility(
    private val binding: FragmentBmiResultBinding,
) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        binding.run {
            contentView.visibility = View.VISIBLE
            treasureBoxAnim.visibility = View.GONE
        }
    }
}
