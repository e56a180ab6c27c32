package app.core.tasks

import ai.healthtracker.android.base.core.RecallNotificationBuilder
import u3.m_2

class NotifyWheelStatusAction(private val host: m_2, private val settings: RecallNotificationBuilder):()->Unit{
    override fun invoke(){
        // This passes the same 1014 that NotifyStatusAction uses.
        host.b(settings.build(), 1014)
    }
}
