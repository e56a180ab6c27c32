/*
 * Reports whether a reminder with the same type, hour and minute is already stored. A null DAO
 * also yields false.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.ReminderBean

class ReminderExistChecker(
    val core: DataCore,
    val reminder: ReminderBean,
) {
    fun exists(): Boolean {
        val existing = core.mDataBase
            .reminderDao()
            ?.getReminderByNew(reminder.remType, reminder.remHour, reminder.remMin)
        return existing != null
    }
}
