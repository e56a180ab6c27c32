/*
 * Requests location permission from the permission dialog's coroutine scope, but only while the
 * dialog has an activity.
 */
package weather.ui

import weather.WeatherFragment
import app.dialog2.WeatherPermissionDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RequestPermissionDialogLambda(
    private val dialog: WeatherPermissionDialog,
    private val fragment: WeatherFragment
) : () -> Unit {
  override fun invoke() {
    if (dialog.activity != null) {
      // The request is tied to the dialog's lifecycle and is cancelled if the dialog is destroyed.
      dialog.lifecycleScope.launch {
        fragment.requestLocationPermission(dialog.requireActivity())
      }
    }
  }
}
