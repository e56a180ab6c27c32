/*
 * Holds the temperature unit in temperatureUnitLiveData, reading the stored IS_TEMPERATURE boolean
 * once at construction and flipping the value on toggle. The read runs in its own scope on the
 * main dispatcher, so the LiveData stays empty until that coroutine runs, and nothing is read when
 * AppContextHolder.application is null.
 */
package app.weather.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.tasks.AppContextHolder
import app.core.tasks.getBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WeatherViewModel : ViewModel() {
    val temperatureUnitLiveData = MutableLiveData<TemperatureUnit>()
    var isUnitSaving = false

    var isUnitLoaded = false
    val unitIndexLiveData = MutableLiveData<Int>()

    var isCelsiusPending = false
    var isFahrenheitPending = false

    /**
     * Each unit's toString returns its degree symbol.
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
        if (context != null) {
            // Loads the stored unit preference; Celsius unless set otherwise
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val isCelsius = getBoolean(context, "IS_TEMPERATURE", true)
                temperatureUnitLiveData.setValue(
                    if (isCelsius) TemperatureUnit.Celsius else TemperatureUnit.Fahrenheit
                )
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so call this there; only the LiveData
     * changes, and nothing is written back to storage.
     */
    fun toggleTemperatureUnit() {
        when (temperatureUnitLiveData.value as TemperatureUnit) {
            TemperatureUnit.Celsius -> {
                temperatureUnitLiveData.setValue(TemperatureUnit.Fahrenheit)
            }
            TemperatureUnit.Fahrenheit -> {
                temperatureUnitLiveData.setValue(TemperatureUnit.Celsius)
            }
        }
    }
}
