/*
 * Sends the secondary info notification at the stored info_notification_index, if the catalog has
 * a list.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.sendInfoNotification
import android.content.Context

class SendNotification30sAction(private val appContext: Context){
    suspend operator fun invoke() {
        val notifications = InfoCatalog.instance.secondaryItems ?: return
        val index = appContext.getInt("info_notification_index", 0)

        // With 3 items, indexes 0 to 2 pass, while 3 or more send nothing, as does a null entry.
        if (index <= notifications.size - 1) {
            notifications[index]?.let {
                appContext.sendInfoNotification(it)
            }
        }
    }
}
