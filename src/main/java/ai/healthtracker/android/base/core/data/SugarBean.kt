/*
 * Room entity for one blood sugar reading with a status code and report time, stored in the table
 * named blood_pressure.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("blood_pressure")
data class SugarBean(
    @PrimaryKey(true)@ColumnInfo("id")var id: Int,
    @ColumnInfo("blood_sugar")var sugar: Float,
    @ColumnInfo("status")var status: Int,
    @ColumnInfo("report_time")var reportTime: Long
)
