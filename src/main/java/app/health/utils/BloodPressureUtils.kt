/*
 * Turns a systolic/diastolic reading into a BloodPressureLevel through classify. getLevelContent
 * then maps that level to the string and color resources a screen displays, so callers usually
 * chain the two calls.
 */
package app.health.utils

import blood.heartrate.bloodsugar.blood.R

object BloodPressureUtils {
    /**
     * Branches are tested top-down and the first match wins, so the most severe checks come first.
     * Examples: 150/70 gives HYPERTENSION_STAGE_2 because systolic is at least 140. 125/85 gives
     * HYPERTENSION_STAGE_1 because diastolic is at least 80, which is caught before ELEVATED.
     * 110/70 gives NORMAL. 85/70 gives LOW.
     */
    fun classify(systolic: Int, diastolic: Int): BloodPressureLevel {
        return when {
            // Either value alone reaching its threshold is enough for this and the next two
            // levels.
            systolic >= 180 || diastolic >= 120 -> BloodPressureLevel.HYPERTENSIVE_CRISIS
            systolic >= 140 || diastolic >= 90 -> BloodPressureLevel.HYPERTENSION_STAGE_2
            systolic >= 130 || diastolic >= 80 -> BloodPressureLevel.HYPERTENSION_STAGE_1
            // This level and NORMAL both need both conditions, so a diastolic below 60 skips them
            // and falls to LOW.
            systolic >= 120 && diastolic >= 60 -> BloodPressureLevel.ELEVATED
            systolic >= 90 && diastolic >= 60 -> BloodPressureLevel.NORMAL
            systolic >= 90 && diastolic >= 60 -> BloodPressureLevel.NORMAL
            else -> BloodPressureLevel.LOW
        }
    }

    /**
     * Each level gets its own title, description and color resources; the else branch returns the
     * normal content.
     */
    fun getLevelContent(level: BloodPressureLevel): BloodPressureLevelContent {
        return when (level) {
            is BloodPressureLevel.LOW -> BloodPressureLevelContent(
                R.string.low_blood_pressure,
                R.string.low_blood_pressure_value,
                R.color.low_blood_pressure_color
            )

            is BloodPressureLevel.NORMAL -> BloodPressureLevelContent(
                R.string.normal_blood_pressure,
                R.string.normal_blood_pressure_value,
                R.color.normal_blood_pressure_color
            )

            is BloodPressureLevel.ELEVATED -> BloodPressureLevelContent(
                R.string.high_blood_pressure,
                R.string.high_blood_pressure_value,
                R.color.high_blood_pressure_color
            )

            is BloodPressureLevel.HYPERTENSION_STAGE_1 -> BloodPressureLevelContent(
                R.string.hypertension_stage_I,
                R.string.hypertension_stage_I_value,
                R.color.hypertension_stage_I_color
            )

            is BloodPressureLevel.HYPERTENSION_STAGE_2 -> BloodPressureLevelContent(
                R.string.hypertension_stage_II,
                R.string.hypertension_stage_II_value,
                R.color.hypertension_stage_II_color
            )

            is BloodPressureLevel.HYPERTENSIVE_CRISIS -> BloodPressureLevelContent(
                R.string.hypertensive_crisis,
                R.string.hypertensive_crisis_value,
                R.color.hypertension_crisis_color
            )

            else -> BloodPressureLevelContent(
                R.string.normal_blood_pressure,
                R.string.normal_blood_pressure_value,
                R.color.normal_blood_pressure_color
            )


        }
    }
}
