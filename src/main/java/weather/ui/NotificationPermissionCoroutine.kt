/*
 * Handles the notification switch on the settings screen. With no network, it launches the
 * settings launcher and, on API 26 or lower, also schedules monitor work for WeatherActivity. With
 * a network, it stores the switch state and sends a notification.
 */
package weather.ui

import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.weather.WeatherActivity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.core.tasks.WorkScheduler
import app.core.tasks.saveBoolean
import databinding.FragmentWeatherSettingsBinding
import app.health.utils.NetworkMonitor

suspend fun notificationPermission(
    activity: FragmentActivity,
    notificationSwitch: FragmentWeatherSettingsBinding,
    settingsFragment: WeatherSettingsFragment,
) {
  val networkChecker = NetworkMonitor(activity)
  if (!networkChecker.isNetworkAvailable()) {
    // Nothing is launched while settingsLauncher is null.
    settingsFragment.settingsLauncher?.launch(1)
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
      settingsFragment
          .requireContext()
          .let { context ->
            WorkScheduler.scheduleMonitorWork(
                context,
                WeatherActivity::class.java,
                3,
            )
          }
    }
  }else{
    // The switch's selected state is saved under CAN_SEND_WEATHER_NOTI before the notification is
    // sent.
    activity.saveBoolean("CAN_SEND_WEATHER_NOTI", notificationSwitch.remCheck.isSelected)
    NotificationCore.getInstance().sendNotification()
  }
}
