/*
 * Reads and writes bmi_record rows through Room-generated queries, which block the calling thread.
 * The two getRecords overloads sort differently: the limit form orders by timestamp with the
 * newest first, while the range form orders by recordTime, oldest first.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BMIRecordDao {

    /**
     * With REPLACE, inserting a row whose id already exists deletes the old row before inserting
     * the new one. The call returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BMIRecord): Long

    @Update
    fun update(record: BMIRecord)

    @Query("SELECT * FROM bmi_record WHERE id = :id")
    fun getRecordById(id: Int): BMIRecord?

    @Query("SELECT * FROM bmi_record ORDER BY timestamp DESC LIMIT :limit")
    fun getRecords(limit: Int): List<BMIRecord>

    /**
     * BETWEEN includes both ends, so records at exactly startTime or endTime are returned.
     */
    @Query("SELECT * FROM bmi_record WHERE recordTime BETWEEN :startTime AND :endTime ORDER BY recordTime ASC")
    fun getRecords(startTime: Long, endTime: Long): List<BMIRecord>

    @Query("SELECT COUNT(*) FROM bmi_record")
    fun getRecordsCount(): Int


    @Query("SELECT * FROM bmi_record WHERE recordTime BETWEEN :startTime AND :endTime")
    fun getRecordInTime(startTime: Long, endTime: Long): List<BMIRecord>?

    @Query("SELECT * FROM bmi_record WHERE recordTime > :time")
    fun getRecordAfterTime(time: Long): List<BMIRecord>?

    @Query("DELETE FROM bmi_record WHERE id = :id")
    fun delete(id: Int)

}
