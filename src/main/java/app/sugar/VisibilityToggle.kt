/*
 * Shows the ad view and hides the treasure-box animation, undoing the ad-view change that
 * HideAndAnimateAction makes.
 */
package app.sugar

import android.view.View
import app.binding.AbstractSugarResultBinding

class VisibilityToggle(
    private val binding: AbstractSugarResultBinding
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.adView.visibility = View.VISIBLE
        binding.treasureBoxAnim.visibility = View.GONE
    }
}
