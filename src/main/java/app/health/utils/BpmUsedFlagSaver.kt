/*
 * Runs InitFlagJob(2001), then sets the stored "IS_USED_BPM" flag to true if it is not already
 * true.
 */
package app.health.utils

import android.content.Context
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean

class BpmUsedFlagSaver(private val context: Context) {

    suspend fun save(){
        InitFlagJob(2001).run()

        val flagUse = context.getBoolean("IS_USED_BPM", false)
        if (!flagUse) {
            context.saveBoolean("IS_USED_BPM", true)
        }
    }
}
