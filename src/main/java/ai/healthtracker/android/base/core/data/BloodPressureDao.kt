/*
 * Room queries over blood_pressure that filter by id, by timestamp, or by tag together with
 * timestamp.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BloodPressureDao {

    @Query("SELECT * FROM blood_pressure WHERE id = :id")
    fun getRecord(id: Int): BloodPressureRecord?

    @Query("SELECT * FROM blood_pressure ORDER BY timestamp DESC LIMIT :limit")
    fun getRecordsByLimit(limit: Int): List<BloodPressureRecord>

    /**
     * REPLACE overwrites any row with the same id. The call returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BloodPressureRecord): Long

    @Query("SELECT * FROM blood_pressure")
    fun getAllRecords(): List<BloodPressureRecord>

    @Query("SELECT COUNT(*) FROM blood_pressure")
    fun getAllRecordsCount(): Int

    /**
     * The lower bound here is inclusive (>=). getRecordByTagAfterDate uses a strict >, so it
     * leaves out a row stamped exactly at date.
     */
    @Query("SELECT * FROM blood_pressure WHERE timestamp >= :date")
    fun getRecordAfterDate(date: Long): List<BloodPressureRecord>

    @Query("SELECT * FROM blood_pressure WHERE tag = :tag AND timestamp > :date")
    fun getRecordByTagAfterDate(tag: Int, date: Long): List<BloodPressureRecord>

}
