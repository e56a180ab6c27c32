package app.health.utils

import android.content.Context
import app.core.tasks.dataScope
import app.core.tasks.getInt
import blood.heartrate.bloodsugar.blood.R
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The BMI bands, with the bounds the BMI indicator draws: up to 18.5, up to 24.9, up to 29.9 and
 * above. Unset stands for no BMI, a zero, negative or NaN value.
 */
enum class BmiCategory { Unset, Underweight, Normal, Overweight, Obese }

fun BmiCategory.titleRes(): Int = when (this) {
    BmiCategory.Unset -> R.string.value_empty
    BmiCategory.Underweight -> R.string.bmi_underweight
    BmiCategory.Normal -> R.string.bmi_normal
    BmiCategory.Overweight -> R.string.bmi_overweight
    BmiCategory.Obese -> R.string.bmi_obese
}

fun BmiCategory.colorRes(): Int = when (this) {
    BmiCategory.Unset, BmiCategory.Normal -> R.color.bmi_normal
    BmiCategory.Underweight -> R.color.bmi_underweight
    BmiCategory.Overweight -> R.color.bmi_overweight
    BmiCategory.Obese -> R.color.bmi_obese
}

/**
 * Weights are stored in kilograms and heights in centimetres. The unit setting "weight_unit" picks
 * what is shown: 2 is kg and cm (the default), 1 is lb and ft/in.
 */
object BmiUtils {
    const val KG_PER_LB = 0.45359236f

    fun roundTo(value: Float, decimals: Int): Float {
        val factor = 10f.pow(decimals)
        return (value * factor).roundToInt() / factor
    }

    fun round(value: Float, decimals: Int): Float = roundTo(value, decimals)

    /** The value without a trailing ".0": 70.0 gives "70", 70.5 gives "70.5". */
    fun formatValue(value: Float): String =
        if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()

    fun formatNumber(value: Float): String = formatValue(value)

    fun format(value: Float): String = formatValue(value)

    fun categoryOf(bmi: Float): BmiCategory = when {
        !(bmi > 0f) -> BmiCategory.Unset
        bmi <= 18.5f -> BmiCategory.Underweight
        bmi <= 24.9f -> BmiCategory.Normal
        bmi <= 29.9f -> BmiCategory.Overweight
        else -> BmiCategory.Obese
    }

    fun classify(bmi: Float): BmiCategory = categoryOf(bmi)

    fun classifyBmi(bmi: Float): BmiCategory = categoryOf(bmi)

    fun getBmiState(bmi: Float): BmiCategory = categoryOf(bmi)

    fun categoryLabelRes(category: BmiCategory): Int = category.titleRes()

    fun labelRes(category: BmiCategory): Int = category.titleRes()

    fun stateTextRes(category: BmiCategory): Int = category.titleRes()

    fun getLevelStringRes(category: BmiCategory): Int = category.titleRes()

    fun getBmiLevelTextRes(category: BmiCategory): Int = category.titleRes()

    fun getBmiStateName(category: BmiCategory): Int = category.titleRes()

    fun categoryColorRes(category: BmiCategory): Int = category.colorRes()

    fun colorRes(category: BmiCategory): Int = category.colorRes()

    fun stateColorRes(category: BmiCategory): Int = category.colorRes()

    fun getBmiColor(category: BmiCategory): Int = category.colorRes()

    /** The segment of the result indicator: 0 underweight (and unset) to 3 obese. */
    fun categoryProgress(category: BmiCategory): Int = maxOf(category.ordinal - 1, 0)

    suspend fun getWeightUnit(context: Context): Int = context.getInt("weight_unit", 2)

    suspend fun fetchUnitPreference(context: Context): Int = getWeightUnit(context)

    suspend fun isMetric(context: Context): Int = getWeightUnit(context)

    suspend fun getIntValue(context: Context): Int = getWeightUnit(context)

    fun unitLabelRes(unit: Int): Int = if (unit == 2) R.string.kg else R.string.lbs

    fun weightUnitTextRes(unit: Int): Int = unitLabelRes(unit)

    fun getUnitName(unit: Int): Int = unitLabelRes(unit)

    suspend fun weightUnit(context: Context): String = context.getString(unitLabelRes(getWeightUnit(context)))

    suspend fun getWeightLabel(context: Context): String = weightUnit(context)

    /** A weight in kilograms, in the unit shown. */
    suspend fun convertWeight(context: Context, kg: Float): Float =
        if (getWeightUnit(context) == 2) kg else kg / KG_PER_LB

    /** A weight in kilograms as shown: kilograms to one decimal, pounds whole. */
    suspend fun formatWeight(context: Context, kg: Float): String =
        if (getWeightUnit(context) == 2) formatValue(roundTo(kg, 1)) else formatValue(roundTo(kg / KG_PER_LB, 0))
}

/** The height unit follows the weight unit: 2 shows centimetres, 1 feet and inches. */
suspend fun getHeightUnit(context: Context): Int = BmiUtils.getWeightUnit(context)

/** An average weight in kilograms, as shown with its unit. */
suspend fun formatAverageText(context: Context, average: Float): String =
    "${BmiUtils.formatWeight(context, average)} ${BmiUtils.weightUnit(context)}"

suspend fun loadSummaryText(context: Context): String =
    "${context.getString(R.string.weight)} (${BmiUtils.weightUnit(context)})"

/** Centimetres in whole feet and inches: 170 cm is 66.9 in, 5' 6''. */
fun Float.toFeetInches(): FootInch {
    val inches = (this / 2.54f).toInt()
    return FootInch(inches / 12, inches % 12)
}

/** Stores the BMI for the home card; the write goes on after the caller has moved on. */
fun Context.saveBmi(bmi: Float) {
    dataScope.launch { saveBMI(this@saveBmi, bmi) }
}
