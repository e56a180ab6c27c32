/*
 * Enabled back-press callback that sends every back press to the fragment's handlePermissionState.
 */
package weather.ui

import weather.WeatherFragment
import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val fragment: WeatherFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handlePermissionState()
    }
}
