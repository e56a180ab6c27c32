/*
 * Shows the saved temperature unit on the switch view, defaulting to Celsius. Only when a network
 * is available does it install a switch handler. That handler saves the choice under
 * IS_TEMPERATURE, toggles the view model's unit, updates the view and sends a notification.
 */
package weather.ui

import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView
import androidx.fragment.app.FragmentActivity
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.extensions.isNetworkAvailable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun temperatureUnitSwitch(
    view: WeatherTemperatureUnitSwitchView,
    activity: FragmentActivity,
    settingsFragment: WeatherSettingsFragment,
) {
  val isTemp = activity.getBoolean("IS_TEMPERATURE", true)
  view.setUnit(
      if (isTemp) WeatherTemperatureUnitSwitchView.TemperatureUnit.Celsius
      else WeatherTemperatureUnitSwitchView.TemperatureUnit.Fahrenheit)
  // Without a network, no switchBlock is assigned here.
  if (isNetworkAvailable()) {
    view.switchBlock = {
      if (it == WeatherTemperatureUnitSwitchView.TemperatureUnit.Celsius) {
        // Saving and toggling run in a launched coroutine, so the view.setUnit call below can run
        // before them.
        settingsFragment.lifecycleScope.launch {
          activity.saveBoolean("IS_TEMPERATURE", true)
          settingsFragment.viewModel.toggleTemperatureUnit()
        }
        view.setUnit(WeatherTemperatureUnitSwitchView.TemperatureUnit.Celsius)
      } else if (it == WeatherTemperatureUnitSwitchView.TemperatureUnit.Fahrenheit) {
        settingsFragment.lifecycleScope.launch {
          activity.saveBoolean("IS_TEMPERATURE", false)
          settingsFragment.viewModel.toggleTemperatureUnit()
        }
        view.setUnit(WeatherTemperatureUnitSwitchView.TemperatureUnit.Fahrenheit)
      }
      try {
        // The notification is sent for either unit, and a failure is only logged without undoing
        // the change.
        NotificationCore.getInstance().sendNotification()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
