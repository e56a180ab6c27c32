/*
 * Sets the fragment view model's unit index LiveData to 3.
 */
package weather.ui

import weather.WeatherFragment

class ShowThirdTabLambda(private val fragment: WeatherFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.unitIndexLiveData.setValue(3)
  }
}
