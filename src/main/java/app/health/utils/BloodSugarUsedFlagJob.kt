package app.health.utils

import android.content.Context
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean

class BloodSugarUsedFlagJob(private val context: Context) {
    // Saves the blood sugar used flag
    suspend fun run() {
        // Flag the blood sugar feature (id 2003)
        saveFunUsedFlag(2003)
        // Retrieve whether user has used this function
        val isUsed = getBoolean(context, "IS_USED_BS", false)
        // The shared feature flag is saved on every run. The preference is written only the first
        // time.
        if (!isUsed) {
            // Set blood sugar used flag
            saveBoolean(context, "IS_USED_BS", true)
        }
    }
}
