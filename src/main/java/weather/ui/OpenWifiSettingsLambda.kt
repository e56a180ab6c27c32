/*
 * Opens the system Wi-Fi settings from the network-error dialog and sets the view model's
 * isCelsiusPending flag. It then schedules monitor work with code 16 through the dialog's activity
 * and dismisses the dialog.
 */
package weather.ui

import weather.WeatherFragment
import ai.healthtracker.android.weather.WeatherActivity
import android.content.Intent
import app.core.tasks.WorkScheduler
import app.dialog2.WeatherNetErrorDialog

// 打开 WIFI 设置页面
class OpenWifiSettingsLambda(
    private val dialog: WeatherNetErrorDialog,
    private val fragment: WeatherFragment
) : () -> Unit {
  override fun invoke() {
    // 打开 WIFI 配置页面
    dialog.startActivity(Intent("android.settings.WIFI_SETTINGS"))
    fragment.viewModel.isCelsiusPending = true
    // Scheduling is skipped when the dialog has no activity.
    dialog.activity?.apply {
      WorkScheduler.scheduleMonitorWork(
          this,
          WeatherActivity::class.java,
          16,
      )
    }
    try {
      // Dismissal comes last, after the settings screen has been started from the dialog.
      if (dialog.isAdded) dialog.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
