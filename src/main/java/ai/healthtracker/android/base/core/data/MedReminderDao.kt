package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MedReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reminder: MedReminder): Long

    @Query("SELECT * FROM med_reminder WHERE id = :id")
    fun get(id: Long): MedReminder?

    @Query("SELECT * FROM med_reminder ORDER BY timestamp DESC")
    fun getAll(): List<MedReminder>

    /**
     * Reset and read share one transaction, so the list reflects the reset before any other write
     * interleaves.
     */
    @Transaction
    fun getAllAndUpdateExpired(): List<MedReminder> {
        // The cutoff is local midnight, converted back to UTC by the query's modifiers.
        updateExpired()
        return getAll()
    }

    @Query("DELETE FROM med_reminder WHERE id = :id")
    fun delete(id: Long): Int

    @Query("UPDATE med_reminder SET isTaken = :isTaken, takenTime=:dt WHERE id = :id")
    fun update(id: Long, isTaken: Boolean, dt: Long): Int

    // Clears the taken state of reminders taken before the start of the current day
    @Query("UPDATE med_reminder SET isTaken = 0, takenTime=0 WHERE takenTime < strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000 and takenTime > 0")
    fun updateExpired()
}
