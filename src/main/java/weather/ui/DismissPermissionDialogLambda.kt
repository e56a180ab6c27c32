/*
 * Loads the city name on the fragment first, then dismisses the permission dialog if it is added;
 * a failed dismissal is only logged.
 */
package weather.ui

import weather.WeatherFragment
import app.dialog2.WeatherPermissionDialog

class DismissPermissionDialogLambda(
    private val dialog: WeatherPermissionDialog,
    private val fragment: WeatherFragment
) : () -> Unit {
  override fun invoke() {
    fragment.loadCityName()
    try {
      if (dialog.isAdded) dialog.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
