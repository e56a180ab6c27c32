/*
 * Room entity for a blood pressure reading: systolic and diastolic integers, an integer tag, and
 * two times.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blood_pressure")
data class BloodPressureRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val systolic: Int,
    val diastolic: Int,
    val tag: Int,
    val recordTime: Long,
    val timestamp: Long
)
