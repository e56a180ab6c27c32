/*
 * Room data-access interface for reminder rows: it reads all rows, rows by type, one row by type
 * and time, or rows by open flag, and it saves or deletes rows.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReminderDao {

    @Query("select * from reminder")
    fun getAllReminder(): List<ReminderBean>

    @Query("select * from reminder where type=:remType")
    fun getReminderByType(remType: Int): List<ReminderBean>

    /**
     * Gives a single match or null; if several rows share the type, hour and minute, Room returns
     * the first one.
     */
    @Query("select * from reminder where type=:remType and hour=:remHour and minute=:remMin")
    fun getReminderByNew(remType: Int, remHour: Int, remMin: Int): ReminderBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminder(vararg r: ReminderBean)

    /**
     * Rows are matched by primary key id, so the other field values do not affect which row is
     * removed.
     */
    @Delete
    fun removeReminder(vararg r: ReminderBean)

    /**
     * With the default of true, only switched-on reminders come back.
     */
    @Query("select * from reminder where reminder.isOpen=:isOpen")
    fun getOpenedReminder(isOpen: Boolean = true): List<ReminderBean>
}
