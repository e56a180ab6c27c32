/*
 * Saves fun_used_guide rows and looks them up by their time column.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FunUsedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFunUsedState(vararg record: FunUsedRecord)

    /**
     * Matches time exactly and returns null when no row has that time.
     */
    @Query("SELECT * FROM fun_used_guide WHERE time =:time")
    fun getRecordsByTime(time: Long): FunUsedRecord?

    @Query("SELECT * FROM fun_used_guide WHERE time >= :time ORDER BY time DESC LIMIT 1")
    fun getLatestRecord(time: Long): FunUsedRecord?

}
