/*
 * Six blood pressure categories, from lowest to the crisis level. Each is a singleton object, so
 * levels compare by identity.
 */
package app.health.utils

sealed class BloodPressureLevel {
    data object LOW : BloodPressureLevel()
    /** Normal **/
    data object NORMAL : BloodPressureLevel()
    data object ELEVATED: BloodPressureLevel()
    /** Gaoxueya Stage 1 Level **/
    data object HYPERTENSION_STAGE_1: BloodPressureLevel()
    /** Gaoxueya Stage 2 Level **/
    data object HYPERTENSION_STAGE_2: BloodPressureLevel()
    data object HYPERTENSIVE_CRISIS: BloodPressureLevel()
}
