/*
 * Writes the fragment's tolerance and epsilon into the hour temperature and unit block labels,
 * after passing each through tempHandoff and truncating it.
 */
package weather.ui

import weather.WeatherFragment
import databinding.FragmentWeatherBinding
import app.extensions.tempHandoff

suspend fun initHourList(fragment: WeatherFragment, binding: FragmentWeatherBinding) {
    // Stops when the fragment has no context, so tempHandoff always receives a non-null one.
    val activity = fragment.context ?: return

    // 0.001 marks a value that has not been set
    if (fragment.tolerance != 0.001) {
        binding.hourTemp.text = tempHandoff(fragment.tolerance, activity).toInt().toString()
    }

    if (fragment.epsilon != 0.001) {
        // Unlike the hour label, this label gets a degree sign.
        binding.unitBlock.contentTv.text = "${tempHandoff(fragment.epsilon, activity).toInt()}°"
    }
}
