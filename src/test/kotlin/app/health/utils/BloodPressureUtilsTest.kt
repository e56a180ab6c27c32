/*
 * Checks how BloodPressureUtils.classify turns a systolic and diastolic pair into a
 * BloodPressureLevel, and the title, text and colour resources that getLevelContent gives each
 * level. Either reading alone can raise the level, and each bound is checked from both sides.
 */
package app.health.utils

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BloodPressureUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `a reading's level reads its title, text and colour from the app's resources`() {
        // 185 is at or above the systolic crisis bound of 180, so the diastolic value of 100 does
        // not matter here.
        val content = BloodPressureUtils.getLevelContent(BloodPressureUtils.classify(185, 100))
        assertEquals("Hypertensive crisis", context.getString(content.titleRes))
        assertEquals("Systolic 180 mmHg or higher, or diastolic 120 mmHg or higher", context.getString(content.contentRes))
        // The colour is written as a Long literal because it does not fit in a signed Int, and
        // toInt gives the ARGB Int that getColor returns.
        assertEquals(0xFFD0021B.toInt(), context.getColor(content.colorRes))
        // Each level has its own title and colour, from low to crisis.
        val levels = listOf(
            BloodPressureLevel.LOW, BloodPressureLevel.NORMAL, BloodPressureLevel.ELEVATED,
            BloodPressureLevel.HYPERTENSION_STAGE_1, BloodPressureLevel.HYPERTENSION_STAGE_2, BloodPressureLevel.HYPERTENSIVE_CRISIS,
        ).map { BloodPressureUtils.getLevelContent(it) }
        assertEquals(
            listOf("Low blood pressure", "Normal", "Elevated", "Hypertension stage 1", "Hypertension stage 2", "Hypertensive crisis"),
            levels.map { context.getString(it.titleRes) })
        // Six distinct colours for six levels means no two levels share one.
        assertEquals(6, levels.map { context.getColor(it.colorRes) }.distinct().size)
    }

    @Test
    fun `either reading alone raises the level, and the most severe wins`() {
        assertEquals(BloodPressureLevel.HYPERTENSION_STAGE_1, BloodPressureUtils.classify(125, 85))
        assertEquals(BloodPressureLevel.HYPERTENSION_STAGE_2, BloodPressureUtils.classify(145, 70))
        // A diastolic of 125 alone gives a crisis, even though the systolic value is only
        // elevated.
        assertEquals(BloodPressureLevel.HYPERTENSIVE_CRISIS, BloodPressureUtils.classify(120, 125))
        // 125/75 is elevated: the systolic is 120 to 129 and the diastolic is under 80.
        assertEquals(BloodPressureLevel.ELEVATED, BloodPressureUtils.classify(125, 75))
        assertEquals(BloodPressureLevel.NORMAL, BloodPressureUtils.classify(119, 79))
        assertEquals(BloodPressureLevel.LOW, BloodPressureUtils.classify(89, 70))
    }

    @Test
    fun `each level starts exactly at its bound`() {
        // Each pair sits on one side of a bound: crisis starts at 180 or 120, stage 2 at 140 or
        // 90, stage 1 at 130 or 80, elevated at a systolic of 120, and normal at 90/60. A
        // diastolic under 60 gives LOW even with a systolic of 125.
        val bounds = listOf(
            Triple(180, 60, BloodPressureLevel.HYPERTENSIVE_CRISIS), Triple(179, 119, BloodPressureLevel.HYPERTENSION_STAGE_2),
            Triple(100, 120, BloodPressureLevel.HYPERTENSIVE_CRISIS), Triple(140, 60, BloodPressureLevel.HYPERTENSION_STAGE_2),
            Triple(100, 90, BloodPressureLevel.HYPERTENSION_STAGE_2), Triple(139, 89, BloodPressureLevel.HYPERTENSION_STAGE_1),
            Triple(130, 60, BloodPressureLevel.HYPERTENSION_STAGE_1), Triple(100, 80, BloodPressureLevel.HYPERTENSION_STAGE_1),
            Triple(129, 79, BloodPressureLevel.ELEVATED), Triple(120, 60, BloodPressureLevel.ELEVATED),
            Triple(118, 76, BloodPressureLevel.NORMAL), Triple(90, 60, BloodPressureLevel.NORMAL),
            Triple(89, 79, BloodPressureLevel.LOW), Triple(119, 59, BloodPressureLevel.LOW), Triple(125, 59, BloodPressureLevel.LOW),
        )
        for ((systolic, diastolic, level) in bounds) {
            // The message names the failing pair.
            assertEquals("$systolic/$diastolic", level, BloodPressureUtils.classify(systolic, diastolic))
        }
    }
}
