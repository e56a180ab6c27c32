/*
 * Closes the network-error dialog if it is still added, then sets the fragment's unit index
 * LiveData to 3, even if dismissal threw.
 */
package weather.ui

import weather.WeatherFragment
import app.dialog2.WeatherNetErrorDialog

class DismissLocationDialogLambda(
    private val dialog: WeatherNetErrorDialog,
    private val fragment: WeatherFragment
) : () -> Unit {
  override fun invoke() {
    try {
      if (dialog.isAdded) dialog.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    fragment.viewModel.unitIndexLiveData.setValue(3)
  }
}
