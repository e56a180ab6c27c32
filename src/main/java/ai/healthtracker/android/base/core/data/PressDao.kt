/*
 * Saves and queries heart_rate rows: all of them, an inclusive reportTime range sorted ascending,
 * or those at or after a given time.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PressDao {

    /**
     * REPLACE overwrites rows that share an id, and several rates can be saved in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRate(vararg rate: HeartRate)

    @Query("SELECT * FROM heart_rate")
    fun getAllRate(): List<HeartRate>?

    @Query("SELECT * FROM heart_rate WHERE reportTime BETWEEN :startTime AND :endTime ORDER BY reportTime ASC")
    fun getRateTimeRegion(startTime: Long, endTime: Long): List<HeartRate>?

    @Query("SELECT * FROM heart_rate WHERE reportTime >= :rTime")
    fun getRateTimeOver(rTime: Long): List<HeartRate>?

}
