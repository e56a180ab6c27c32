package app.health.utils

import android.content.Context
import app.core.tasks.saveFloat

/**
 * Stores the BMI as a float under the "KEY_BMI_VALUE" key through saveFloat.
 */
suspend fun saveBMI(context: Context, bmi: Float) {
    saveFloat(context, "KEY_BMI_VALUE", bmi)
}
