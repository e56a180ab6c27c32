/*
 * Returns all reminders from the reminder DAO, or null when the DAO is null.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore

internal class RemindersLoader(private val core: DataCore) {
    suspend operator fun invoke() = core.mDataBase.reminderDao()?.getAllReminder()
}
