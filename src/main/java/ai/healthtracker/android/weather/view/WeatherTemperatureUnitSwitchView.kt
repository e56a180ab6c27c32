/*
 * A two-state Celsius/Fahrenheit toggle laid out as a horizontal LinearLayout whose background
 * drawable shows the selected unit. setUnit, on and off change both the stored unit and the
 * background together. Clicks on the whole view go to a ClickListener built with this view and
 * code 23. setSwitchUnitCallback stores in switchBlock a wrapper that reports a unit as a Celsius
 * flag.
 */
package ai.healthtracker.android.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.dispatch.ClickListener
import blood.heartrate.bloodsugar.blood.R
import databinding.WeatherTemperatureUnitSwitchBinding

class WeatherTemperatureUnitSwitchView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    /**
     * Stays null until setSwitchUnitCallback assigns it.
     */
    var switchBlock: ((TemperatureUnit) -> Unit)? = null
    // Its setter is renamed on the JVM so it does not clash with setUnit below.
    @set:JvmName("assignUnit")
    var unit: TemperatureUnit = TemperatureUnit.Celsius
    /**
     * Wraps this view itself, because the inflate below attaches the layout's children directly to
     * it.
     */
    var binding: WeatherTemperatureUnitSwitchBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_temperature_unit_switch, this)
        binding = WeatherTemperatureUnitSwitchBinding(this)
        weightSum = 2.0f
        orientation = HORIZONTAL
        // Starts on the Celsius drawable to match the default unit.
        setBackgroundResource(R.drawable.ic_main_temperature_switch_c_bg)
        setOnClickListener(
            ClickListener(this, 23)
        )
    }

    /**
     * Setting unit directly through its property setter leaves the background unchanged, so the
     * drawable can disagree with unit; this method updates both.
     */
    fun setUnit(temperatureUnit: TemperatureUnit) {
        if (temperatureUnit is TemperatureUnit.Celsius) {
            unit = TemperatureUnit.Celsius
            binding.root.setBackgroundResource(R.drawable.ic_main_temperature_switch_c_bg)
        } else if (temperatureUnit is TemperatureUnit.Fahrenheit) {
            unit = TemperatureUnit.Fahrenheit
            binding.root.setBackgroundResource(R.drawable.ic_main_temperature_switch_f_bg)
        }
    }

    /** Shows Fahrenheit. */
    fun on() = setUnit(TemperatureUnit.Fahrenheit)

    /** Shows Celsius. */
    fun off() = setUnit(TemperatureUnit.Celsius)

    /** Hands each switched unit to [callback] as whether it is Celsius. */
    fun setSwitchUnitCallback(callback: (isCelsius: Boolean) -> Unit) {
        // For example, switchBlock(TemperatureUnit.Fahrenheit) calls callback(false), and
        // switchBlock(TemperatureUnit.Celsius) calls callback(true).
        switchBlock = { callback(it is TemperatureUnit.Celsius) }
    }

    /**
     * Sealed: the unit toggle's `when` covers exactly these two units.
     */
    sealed class TemperatureUnit {
        object Celsius : TemperatureUnit()
        object Fahrenheit : TemperatureUnit()
    }

    companion object {
        const val DEFAULT_WEIGHT = 0
    }
}
