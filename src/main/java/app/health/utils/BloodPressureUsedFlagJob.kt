package app.health.utils

import android.content.Context
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean

class BloodPressureUsedFlagJob(private val context: Context) {
    // Saves the blood pressure used flag
    suspend fun run() {
        // Flag the blood pressure feature (id 2002)
        saveFunUsedFlag(2002)
        // Retrieve if user has used this function
        val isUsed = getBoolean(context, "IS_USED_BP", false)
        // The shared feature flag is saved on every run. The preference is written only the first
        // time.
        if (!isUsed) {
            // Set blood pressure used flag
            saveBoolean(context, "IS_USED_BP", true)
        }
    }
}
