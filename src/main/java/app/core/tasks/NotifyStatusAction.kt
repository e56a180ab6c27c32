package app.core.tasks

import ai.healthtracker.android.base.core.RecallNotificationBuilder
import u3.m_2

class NotifyStatusAction(private val host: m_2, private val settings: RecallNotificationBuilder):()->Unit{
    override fun invoke(){
        // The notification is rebuilt on every call, and the second argument is always 1014.
        host.b(settings.build(), 1014)
    }
}
