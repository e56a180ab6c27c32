/*
 * Inserts or replaces focus_guide rows and fetches one by detId, returning null when none matches.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInfoRecord(vararg record: InfoRecordBean)

    @Query("SELECT * FROM focus_guide WHERE detId = :id")
    fun getRecords(id: Int): InfoRecordBean?
}
