/*
 * Room entity for table bmi_record, holding one weight entry with two time columns.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bmi_record")
data class BMIRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val weight: Float,
    val recordTime: Long,
    val timestamp: Long
)
