/*
 * Supplies a new BackPressCallback bound to the fragment on each invocation.
 */
package weather.ui

import weather.WeatherFragment

class WeatherViewModelLambda(private val fragment: WeatherFragment) : () -> BackPressCallback {
    override fun invoke(): BackPressCallback {
        return BackPressCallback(fragment)
    }
}
