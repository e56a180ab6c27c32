/*
 * Clears the saved fromResult flag and lowers the saved resultCount by one; when no count is
 * saved, the default 0 becomes -1.
 */
package app.dispatch

import ai.healthtracker.android.base.activity.ResultActivity
import app.core.tasks.getInt
import app.core.tasks.saveBoolean
import app.core.tasks.saveInt

suspend fun goOthers(activity: ResultActivity) {
    val KEY_FROM_RESULT = "fromResult"
    saveBoolean(activity, KEY_FROM_RESULT, false)
    val resultCount = getInt(activity, "resultCount", 0)
    saveInt(activity, "resultCount", resultCount - 1)
}
