/*
 * Checks how a Kelvin reading becomes the temperature shown, in whole Celsius degrees by default
 * and in Fahrenheit once the saved "IS_TEMPERATURE" flag is false. It also checks the unit label
 * that goes with each choice.
 */
package app.extensions

import android.app.Application
import android.content.Context
import app.core.tasks.saveBoolean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemperatureUnitTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `a Kelvin reading shows as whole Celsius degrees, or in Fahrenheit once chosen`() = runBlocking {
        // 293.15 K less 273.15 gives 20.0 °C.
        assertEquals(20.0, kelvinToCelsius(293.15), 1e-9)
        // With the flag unset, 21.9 °C shows as 21, so the fraction is cut rather than rounded.
        assertEquals(21, tempHandoff(21.9, context))
        assertEquals("\u00b0C", getTempUnit(context))
        saveBoolean(context, "IS_TEMPERATURE", false)
        try {
            // The Celsius value keeps its fraction: 21.9 °C is 71.42 °F, shown as 71.
            assertEquals(71, tempHandoff(21.9, context))
            // -3.5 °C is 25.7 °F, shown as 26, so the Fahrenheit value is rounded to the nearest
            // degree.
            assertEquals(26, tempHandoff(-3.5, context))
            assertEquals("\u00b0F", getTempUnit(context))
        } finally {
            saveBoolean(context, "IS_TEMPERATURE", true)
        }
    }
}
