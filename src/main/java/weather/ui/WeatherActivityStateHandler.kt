/*
 * Maps an integer state to an activity action: 1 shows the fragments, 2 swaps the weather screen
 * for the settings screen, and 3 shows an ad, then opens the main route and finishes. Null or any
 * other value does nothing.
 */
package weather.ui

import ai.healthtracker.android.weather.WeatherActivity
import com.alibaba.android.arouter.launcher.ARouter

class WeatherActivityStateHandler(
    private val activity: WeatherActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            1 -> {
                activity.showFragments()
            }

            2 -> {
                // Set before the settings screen appears, so its next unit-switch change logs
                // TEMP_SAVE and clears this flag instead of logging a mode.
                activity.viewModel.isUnitSaving = true
                activity.supportFragmentManager.beginTransaction()
                    .show(activity.weatherSettingsFragment)
                    .hide(activity.weatherfragment)
                    .commit()
            }

            3 -> {
                activity.showAd("weather") {
                    // Runs only after the ad step calls back, before navigating away.
                    if (activity.viewModel.isFahrenheitPending) {
                        activity.viewModel.isCelsiusPending = false
                    }

                    ARouter.getInstance().build("/main/main").navigation()
                    activity.finish()
                }
            }

            else -> {}
        }
    }
}
