/*
 * Returns the first reminder of the given type, or null when the DAO or its result is absent or
 * the list is empty.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.ReminderBean

class FetchInbornReminder(private val dataCore: DataCore, private val reminderType: Int){
    suspend operator fun invoke(): ReminderBean? {
        dataCore.mDataBase.reminderDao()?.getReminderByType(reminderType)?.let {
            return it.firstOrNull()
        }
        return  null
    }
}
