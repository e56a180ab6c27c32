package app.weather.data

import androidx.lifecycle.p0_2
import androidx.lifecycle.z_2
import b.f_2
import app.core.tasks.AppContextHolder
import common.getBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherViewModel : p0_2() {
    val temperatureUnitLiveData = z_2<TemperatureUnit>()
    var isUnitSaving = false

    var isUnitLoaded = false
    val unitIndexLiveData = z_2<Int>()

    var isCelsiusPending = false
    var isFahrenheitPending = false

    /**
     * Each unit's toString is its display symbol, so a unit can be shown as text directly.
     */
    sealed class TemperatureUnit {
        object Celsius : TemperatureUnit() {
            override fun toString(): String = "℃"
        }

        object Fahrenheit : TemperatureUnit() {
            override fun toString(): String = "℉"
        }
    }

    init {
        val context = AppContextHolder.application
        // Without an application context nothing is posted, and the unit stays unset.
        if (context != null) {
            // Loads the stored unit preference; Celsius unless set otherwise
            CoroutineScope(f_2.d() + Dispatchers.Main).launch {
                val isCelsius = getBoolean(context, "IS_TEMPERATURE", true)
                temperatureUnitLiveData.k(
                    if (isCelsius) TemperatureUnit.Celsius else TemperatureUnit.Fahrenheit
                )
            }
        }
    }

    /**
     * The unit must already be posted, since casting a null current value throws. Only the
     * in-memory value flips; nothing here writes the preference back.
     */
    fun toggleTemperatureUnit() {
        when (temperatureUnitLiveData.d() as TemperatureUnit) {
            TemperatureUnit.Celsius -> {
                temperatureUnitLiveData.k(TemperatureUnit.Fahrenheit)
            }
            TemperatureUnit.Fahrenheit -> {
                temperatureUnitLiveData.k(TemperatureUnit.Celsius)
            }
        }
    }
}
