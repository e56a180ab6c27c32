/*
 * Formats a float to one decimal, reads the stored sugar unit choice and its label, converts dp
 * and sp to pixels with the system display metrics, and snaps a value times 18 to a multiple of
 * 0.5.
 */
@file:JvmName("FormatUtilsKt")

package app.health.utils

import android.content.Context
import android.content.res.Resources
import app.core.tasks.getInt
import blood.heartrate.bloodsugar.blood.R

fun formatOneDecimal(value: Float): String {
    // Uses the default locale, so the decimal mark may be a comma.
    return "%.1f".format(value)
}

suspend fun getSugarUnitPreference(context: Context): Int = context.getInt("SUGAR_UNIT", 0)

suspend fun getSugarUnitValue(context: Context): String = when (getSugarUnitPreference(context)) {
    // A preference of 0 gives the mmol label, and any other value gives the mg label.
    0 -> context.getString(R.string.sugar_mm_unit) //0 - mmol/l
    else -> context.getString(R.string.sugar_mg_unit) //1 - mg/l
}

fun spToPx(sp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return sp * metrics.scaledDensity
}

fun dpToPx(dp: Float): Float {
    return dp * (Resources.getSystem().displayMetrics.density)

}

/**
 * The JVM name keeps this extension from clashing with the top-level dpToPx(Float), which compiles
 * to the same static signature.
 */
@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = dpToPx(this)

/** This many dp, or sp, in pixels. */
val Float.dp: Float
    get() = dpToPx(this)

val Float.sp: Float
    get() = spToPx(this)

fun roundToHalf(value: Float): Float {
    val scaledValue = value * 18
    val remainder = scaledValue % 0.5f
    // Remainders under 0.3 round down and others round up. For example, 5.52 gives 99.36 with
    // remainder 0.36, so the result is 99.5.
    return if (remainder < 0.3f) scaledValue - remainder else scaledValue + (0.5f - remainder)
}
