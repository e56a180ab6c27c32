package weather.ui

class ShowThirdTabLambda(private val fragment: WeatherFragment) : () -> Unit {
  override fun invoke() {
    // Same index change as the location dialog's dismiss action.
    fragment.viewModel.unitIndexLiveData.setIndex(3)
  }
}
