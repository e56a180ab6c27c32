/*
 * Turns blood sugar codes into labels and colors, and sorts readings into levels. SugarClassifier
 * holds two separate code sets that reuse the same small numbers: reading contexts go to
 * getSugarStateName and isFastingState, while levels from classifySugar go to getSugarTag and
 * getSugarColor. Passing the wrong kind of code yields a plausible but wrong label. Unknown codes
 * fall back to the normal level or the random context.
 */
package app.health.utils

import android.content.Context
import blood.heartrate.bloodsugar.blood.R

fun getSugarTag(context: Context, state: Int): String {
    return when (state) {
        SugarClassifier.STATE_LOW -> context.getString(R.string.low_tag)
        SugarClassifier.STATE_HIGH -> context.getString(R.string.high)
        SugarClassifier.STATE_VERY_HIGH -> context.getString(R.string.very_high)
        SugarClassifier.STATE_NORMAL -> context.getString(R.string.normal_tag)
        else -> context.getString(R.string.normal_tag)
    }
}

fun getSugarColor(context: Context, state: Int): Int {
    return when (state) {
        SugarClassifier.STATE_LOW -> context.getColor(R.color.sugar_low)
        SugarClassifier.STATE_NORMAL -> context.getColor(R.color.sugar_normal)
        SugarClassifier.STATE_HIGH -> context.getColor(R.color.sugar_prediabetes)
        SugarClassifier.STATE_VERY_HIGH -> context.getColor(R.color.sugar_diabetes)
        else -> context.getColor(R.color.sugar_normal)
    }
}

fun getSugarStateName(context: Context, state: Int): String {
    return when (state) {
        SugarClassifier.STATE_EARLY_MORNING -> context.getString(R.string.sugar_state_early_morning)
        SugarClassifier.STATE_FASTING -> context.getString(R.string.sugar_state_fasting)
        SugarClassifier.STATE_POST_BREAKFAST -> context.getString(R.string.sugar_state_post_breakfast)
        SugarClassifier.STATE_PRE_LUNCH -> context.getString(R.string.sugar_state_pre_lunch)
        SugarClassifier.STATE_POST_LUNCH -> context.getString(R.string.sugar_state_post_lunch)
        SugarClassifier.STATE_PRE_DINNER -> context.getString(R.string.sugar_state_pre_dinner)
        SugarClassifier.STATE_POST_DINNER -> context.getString(R.string.sugar_state_post_dinner)
        SugarClassifier.STATE_RANDOM -> context.getString(R.string.sugar_state_random)
        else -> context.getString(R.string.sugar_state_random)
    }
}

/**
 * 根据血糖单位偏好格式化显示值
 */
suspend fun formatSugar(context: Context, sugarValue: Float): Float {
    // The value goes through roundToHalf only when the stored unit preference is 1. Reading that
    // preference is why this function suspends.
    return if (getSugarUnitPreference(context) == 1) {
        roundToHalf(sugarValue)
    } else {
        sugarValue
    }
}

/**
 * Checks from the highest band down, and fasting contexts use tighter cut-offs. For example, 6.0
 * taken fasting is below 7.0 but at least 5.5, so it is HIGH, while 6.0 after a meal is below 7.8
 * but at least 4.0, so it is NORMAL. NaN fails every comparison and ends as LOW.
 */
fun classifySugar(sugarValue: Float, state: Int): Int {
    val isFasting = isFastingState(state)
    return when {
        sugarValue >= (if (isFasting) 7.0f else 8.5f) ->
            SugarClassifier.STATE_VERY_HIGH
        sugarValue >= (if (isFasting) 5.5f else 7.8f) ->
            SugarClassifier.STATE_HIGH
        sugarValue >= 4.0f -> SugarClassifier.STATE_NORMAL
        else ->
            SugarClassifier.STATE_LOW
    }
}

/**
 * Random readings count as fasting and so get the tighter thresholds.
 */
fun isFastingState(state: Int) = when (state) {
        SugarClassifier.STATE_EARLY_MORNING,
        SugarClassifier.STATE_FASTING,
        SugarClassifier.STATE_PRE_LUNCH,
        SugarClassifier.STATE_PRE_DINNER,
        SugarClassifier.STATE_RANDOM -> true
        else -> false
    }

internal object SugarClassifier {
    const val STATE_EARLY_MORNING = 0
    const val STATE_FASTING = 1
    const val STATE_POST_BREAKFAST = 2
    const val STATE_PRE_LUNCH = 3
    const val STATE_POST_LUNCH = 4
    const val STATE_PRE_DINNER = 5
    const val STATE_POST_DINNER = 6
    const val STATE_RANDOM = 7

    const val STATE_NORMAL = 1
    const val STATE_LOW = 0
    const val STATE_HIGH = 2
    const val STATE_VERY_HIGH = 3
}
