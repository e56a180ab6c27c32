package weather.ui

import app.dialog2.WeatherPermissionDialog
import app.util.ArrayUtils
import kotlinx.coroutines.launch

class RequestPermissionDialogLambda(
    private val dialog: WeatherPermissionDialog,
    private val fragment: WeatherFragment
) : () -> Unit {
  override fun invoke() {
    // A detached dialog starts nothing. Otherwise the request runs in a coroutine from the dialog.
    if (dialog.activity != null) {
      ArrayUtils.lifecycleScope(dialog).launch {
        fragment.requestLocationPermission(dialog.requireActivity())
      }
    }
  }
}
