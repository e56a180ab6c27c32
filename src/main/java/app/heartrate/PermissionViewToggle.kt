/*
 * Ignores the given int and always shows adTemplate while hiding adContainer.
 */
package app.heartrate

import android.view.View
import ui.binding2.AdResultBinding

class PermissionViewToggle(private val binding: AdResultBinding) : (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.adTemplate.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
    }
}
