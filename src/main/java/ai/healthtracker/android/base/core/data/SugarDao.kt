/*
 * Room data-access interface for blood sugar readings, all stored in the blood_pressure table. It
 * lists readings newest-id first or highest value first, or those after a time, and it inserts,
 * updates, deletes and looks up readings by id.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SugarDao {

    @Query("select * from blood_pressure order by id desc")
    fun getAllSugar(): List<SugarBean>

    /**
     * The highest reading comes first.
     */
    @Query("select * from blood_pressure order by blood_sugar desc")
    fun getAllSugarByValue(): List<SugarBean>

    /**
     * The time bound is strict, and results come lowest sugar value first.
     */
    @Query("select * from blood_pressure where report_time > :time order by blood_sugar")
    fun getAfter(time: Long): List<SugarBean>

    /**
     * Returns the row id of the inserted row; an existing row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSugar(sugar: SugarBean): Long

    /**
     * Matches on the primary key; if no row has that id, nothing changes.
     */
    @Update
    fun update(sugar: SugarBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSugars(vararg sugar: SugarBean)

    /**
     * No ordering is given, so which rows fill the limit depends on SQLite's read order.
     */
    @Query("select * from blood_pressure limit :limit")
    fun getLimit(limit: Int): List<SugarBean>

    /**
     * An id that does not exist deletes nothing and raises no error.
     */
    @Query("delete from blood_pressure where id = :id")
    fun delete(id: Int)

    @Query("select * from blood_pressure where id = :id")
    fun getSugarById(id: Int): SugarBean?

    @Query("select * from blood_pressure where status = :tag and report_time > :time order by blood_sugar limit 1")
    fun getByTagAndAfter(tag: Int, time: Long): List<SugarBean>
}
