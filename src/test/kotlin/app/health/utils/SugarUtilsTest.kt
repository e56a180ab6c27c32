/*
 * Checks classifySugar, which maps a reading in mmol/L and a meal-state code to a level from 0 to
 * 3. It also checks roundToHalf, which converts to mg/dL. Each lower bound is inclusive: 4.0 is
 * already level 1 and 7.0 already level 3.
 */
package app.health.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SugarUtilsTest {

    @Test
    fun `fasting states take the 5_5 and 7_0 bounds, meal states 7_8 and 8_5, both 4_0 for low`() {
        // Early morning, fasting, before lunch, before dinner and random count as fasting.
        for (state in listOf(0, 1, 3, 5, 7)) {
            assertEquals(0, classifySugar(3.9f, state))
            assertEquals(1, classifySugar(4.0f, state))
            assertEquals(1, classifySugar(5.4f, state))
            assertEquals(2, classifySugar(5.5f, state))
            assertEquals(2, classifySugar(6.9f, state))
            assertEquals(3, classifySugar(7.0f, state))
        }
        // States 2, 4 and 6 use the meal bounds. A reading of 7.7 that would be level 3 when
        // fasting is only level 1 here.
        for (state in listOf(2, 4, 6)) {
            assertEquals(0, classifySugar(3.9f, state))
            assertEquals(1, classifySugar(7.7f, state))
            assertEquals(2, classifySugar(7.8f, state))
            assertEquals(2, classifySugar(8.4f, state))
            assertEquals(3, classifySugar(8.5f, state))
        }
    }

    @Test
    fun `mmol per L shows in mg per dL at 18 times, snapped to half a unit`() {
        // 5.2 times 18 is 93.6, which snaps to 93.5; 9.0 gives exactly 162.
        assertEquals(93.5f, roundToHalf(5.2f))
        assertEquals(162.0f, roundToHalf(9.0f))
        // 5.52 mmol/L is 99.36 mg/dL, which snaps up to 99.5; 5.51 is 99.18, which snaps down.
        assertEquals(99.5f, roundToHalf(5.52f))
        assertEquals(99.0f, roundToHalf(5.51f))
    }
}
