/*
 * Starts the fragment's permission launcher and dismisses the notification dialog if it is added.
 * On API 26 or lower, it also schedules monitor work for WeatherActivity.
 */
package weather.ui

import weather.WeatherFragment
import ai.healthtracker.android.weather.WeatherActivity
import android.os.Build
import app.core.tasks.WorkScheduler
import app.dialog2.NotificationDialog

class RequestNotificationPermissionLambda(
    private val fragment: WeatherFragment,
    private val dialog: NotificationDialog
) : () -> Unit {
  override fun invoke() {
    // Nothing is launched while permissionLauncher is null.
    fragment.permissionLauncher?.launch(1)
    try {
      if (dialog.isAdded) dialog.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
      // requireContext throws if the dialog has lost its context, and this code runs after
      // dismissal has been requested.
      dialog
          .requireContext()
          .apply {
            WorkScheduler.scheduleMonitorWork(
                this,
                WeatherActivity::class.java,
                3,
            )
          }
    }
  }
}
