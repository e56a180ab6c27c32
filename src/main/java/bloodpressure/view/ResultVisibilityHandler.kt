/*
 * Callback that shows the result screen's ad template and hides the frame layout so it takes no
 * space.
 */
package bloodpressure.view

import android.view.View
import ui.binding.BloodPressureResultBinding

internal class ResultVisibilityHandler(
    private val binding: BloodPressureResultBinding
) : (Int) -> Unit {
    // The int argument is not used.
    override fun invoke(value: Int) {
        binding.adTemplate.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.GONE
    }
}
