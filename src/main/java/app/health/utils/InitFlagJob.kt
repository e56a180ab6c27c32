/*
 * Fetches the latest usage record for today's start time in seconds. If the given id's bit is set,
 * it clears that bit, saves the same record object and sends a notification on the main thread. It
 * returns that record, or null when there is none; initFlag runs the job on IO.
 */
package app.health.utils

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.base.core.data.FunUsedRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clears the feature's bit in today's fun flag once the feature is used (see [InitFlagJob]). */
suspend fun initFlag(flagId: Int): FunUsedRecord? = withContext(Dispatchers.IO) { InitFlagJob(flagId).run() }

class InitFlagJob(private val flagId: Int) {
    // Initializes the fun flag
    suspend fun run(): FunUsedRecord? {
        val db = DataCore.instanceLazy.value.mDataBase
        val funUsedDao = db.funUsedDao()
        val latestRecord = funUsedDao.getLatestRecord(DateUtils.getTodayStartSeconds())
        // With no record for today, no bit is cleared and no notification is sent.
        if (latestRecord == null) {
            return null
        }
        val currentFlag = latestRecord.funFlag
        // Each feature id clears its own bit of the flag
        when (flagId) {
            2001 -> {
                // The bit is checked first, so a repeat call saves nothing and sends no
                // notification. For example, with flag 7 this gives 7 and 1.inv() = 6.
                if (currentFlag.hasFlag(1)) {
                    val newFlag = currentFlag and 1.inv()
                    latestRecord.funFlag = newFlag
                    funUsedDao.saveFunUsedState(latestRecord)
                    // Only the notification call switches to Main. The database save stays on the
                    // caller's dispatcher and finishes before the notification.
                    withContext(Dispatchers.Main) {
                        NotificationCore.instance.sendNotification()
                    }
                }
            }
            2002 -> {
                if (currentFlag.hasFlag(2)) {
                    val newState = currentFlag and 2.inv()
                    latestRecord.funFlag = newState
                    funUsedDao.saveFunUsedState(latestRecord)
                    withContext(Dispatchers.Main) {
                        NotificationCore.instance.sendNotification()
                    }
                }
            }
            2003 -> {
                if (currentFlag.hasFlag(4)) {
                    val newFlag = currentFlag and 4.inv()
                    latestRecord.funFlag = newFlag
                    funUsedDao.saveFunUsedState(latestRecord)
                    withContext(Dispatchers.Main) {
                        NotificationCore.instance.sendNotification()
                    }
                }
            }
        }
        // The record is returned even when nothing changed or flagId matched no case.
        return latestRecord
    }
}
