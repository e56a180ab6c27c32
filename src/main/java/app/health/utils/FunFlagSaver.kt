/*
 * Records feature use in one database row per day, keyed by today's start in seconds, by setting
 * one bit per flag type. Unknown flag types are ignored.
 */
package app.health.utils

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.FunUsedRecord

class FunFlagSaver(private val flagType: Int) {


    suspend fun save(){
        val funUsedDao = DataCore.getInstanceLazy().mDataBase.funUsedDao()


        val todayStartSeconds = getTodayStartSeconds()

        // If there is no row for today, a new one starts with funFlag 0.
        val record = funUsedDao.getRecordsByTime(todayStartSeconds) ?: FunUsedRecord(0, todayStartSeconds, 0)

        // each feature flag maps to one bit of funFlag
        val bitmask = when (flagType) {
            2001 -> 1
            2002 -> 2
            2003 -> 4
            else -> return
        }

        // The row is written only when isFunUsed reports the flag as unused. For example, 2002 ors
        // in 2, so funFlag 1 becomes 3.
        if (!isFunUsed(flagType)) {
            record.funFlag = record.funFlag or bitmask
            funUsedDao.saveFunUsedState(record)
        }
    }
}
