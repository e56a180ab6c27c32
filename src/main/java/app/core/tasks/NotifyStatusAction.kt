/*
 * Builds the recall notification and posts it under id 1014, replacing any notification already
 * shown with that id.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.RecallNotificationBuilder
import androidx.core.app.NotificationManagerCompat

class NotifyStatusAction(private val host: NotificationManagerCompat, private val settings: RecallNotificationBuilder):()->Unit{
    override fun invoke(){
        host.notify(1014, settings.build())
    }
}
