/*
 * Posts the built notification under id 1014, the same id NotifyStatusAction uses, so each
 * replaces the other's.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.RecallNotificationBuilder
import androidx.core.app.NotificationManagerCompat

class NotifyWheelStatusAction(private val host: NotificationManagerCompat, private val settings: RecallNotificationBuilder):()->Unit{
    override fun invoke(){
        host.notify(1014, settings.build())
    }
}
