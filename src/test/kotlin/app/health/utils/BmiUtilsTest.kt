/*
 * Checks the BMI helpers: the category bounds, the rounding and formatting of values, and weights
 * shown in the unit saved under "weight_unit". It also checks feet-and-inch heights and
 * WeightPicker's imperial wheels. The unit is a saved preference, so each assertion depends on the
 * saveInt call just before it.
 */
package app.health.utils

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import ai.healthtracker.android.weight.view.WeightPicker
import android.app.Application
import android.content.Context
import app.core.tasks.saveInt
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A sandbox of its own (another instrumentation config), so that the app-wide DataStore these
// tests open does not stay bound to their files in other test classes.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.health.utils"])
class BmiUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `categories follow the indicator's bounds`() {
        // NaN and 0 both give Unset. 18.5 is still Underweight, so Normal starts above it, while
        // 25 and 30 each open the next category.
        val cases = mapOf(
            Float.NaN to BmiCategory.Unset, 0f to BmiCategory.Unset,
            18.5f to BmiCategory.Underweight, 18.6f to BmiCategory.Normal,
            24.9f to BmiCategory.Normal, 25f to BmiCategory.Overweight,
            29.9f to BmiCategory.Overweight, 30f to BmiCategory.Obese,
        )
        cases.forEach { (bmi, category) -> assertEquals("BMI $bmi", category, BmiUtils.categoryOf(bmi)) }
        // 29.3 falls in the Overweight range, so its string is the overweight one.
        assertEquals(R.string.bmi_overweight, BmiUtils.getLevelStringRes(BmiUtils.classify(29.3f)))
        assertEquals(2, BmiUtils.categoryProgress(BmiCategory.Overweight))
    }

    @Test
    fun `weights show in the unit chosen, heights in feet and inches`() = runBlocking {
        // 65 kg over 1.7 m squared is 22.49, which rounds to one decimal as 22.5.
        assertEquals("22.5", BmiUtils.formatValue(BmiUtils.roundTo(65f / (1.7f * 1.7f), 1)))
        // A whole value is formatted with no decimal part.
        assertEquals("70", BmiUtils.format(70f))
        // Unit 2 shows kilograms with the unit appended; unit 1 below shows pounds as a bare
        // number.
        context.saveInt("weight_unit", 2)
        assertEquals("65.4 kg", formatAverageText(context, 65.4f))
        context.saveInt("weight_unit", 1)
        // 65.4 kg is 144.18 lb, shown as 144.
        assertEquals("144", BmiUtils.formatWeight(context, 65.4f))
        assertEquals(143.3f, BmiUtils.convertWeight(context, 65f), 0.05f)
        assertEquals("lbs", BmiUtils.getWeightLabel(context))
        // 170 cm is 66.9 in, cut to 66 in, which is 5 ft 6 in.
        assertEquals(FootInch(5, 6), 170f.toFeetInches())
        // 70.9 in is cut to 70, as the height picker shows it
        assertEquals(FootInch(5, 10), 180f.toFeetInches())
        // The calculator's wheels in feet, inches and pounds: 5' 11'' is 180.34 cm, 209 lb is 94.8 kg.
        val picker = WeightPicker(context, null).apply { weightUnit = 1 }
        // The three wheels sit inside the picker's first child.
        val wheels = picker.getChildAt(0)
        wheels.findViewById<WheelPicker>(R.id.height_ft_picker)!!.setSelectedItemPosition(5, false)
        wheels.findViewById<WheelPicker>(R.id.height_in_picker)!!.setSelectedItemPosition(11, false)
        // Position 207 stands for 209 lb. The feet and inch wheels above take their values as
        // positions 5 and 11.
        wheels.findViewById<WheelPicker>(R.id.weight_picker)!!.setSelectedItemPosition(207, false)
        // 71 in at 2.54 cm each is 180.34 cm.
        assertEquals(180.34f, picker.heightCm, 0.01f)
        assertEquals(94.80f, picker.weight, 0.01f)
    }
}
