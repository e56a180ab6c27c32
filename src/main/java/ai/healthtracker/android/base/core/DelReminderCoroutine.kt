/*
 * Removes one reminder through DataCore's reminder DAO, then refreshes NotificationCore's reminder
 * list, without switching threads itself.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.ReminderBean

class DelReminderCoroutine(
    private val dataCore: DataCore,
    private val reminder: ReminderBean
) {
    suspend operator fun invoke() {
        dataCore.mDataBase.reminderDao()?.removeReminder(reminder)
        NotificationCore.getInstance().refreshNotificationReminderList()
    }
}
