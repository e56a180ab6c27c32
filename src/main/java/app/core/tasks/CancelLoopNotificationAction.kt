/*
 * Raises the stored IS_SHOW_LOOP_NOTIFICATION value to 4, leaving any value already 4 or higher
 * unchanged.
 */
package app.core.tasks

import android.content.Context

class CancelLoopNotificationAction(private val context: Context){
    suspend operator fun invoke(){
        if (context.getInt("IS_SHOW_LOOP_NOTIFICATION", 0) < 4) {
            context.saveInt("IS_SHOW_LOOP_NOTIFICATION", 4)
        }
    }
}
