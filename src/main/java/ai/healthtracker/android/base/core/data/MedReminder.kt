/*
 * Room entity for a reminder at an hour and minute; a takenTime of 0 is the untaken default.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "med_reminder")
data class MedReminder(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val hour: Int,
    val minute: Int,
    val isTaken: Boolean = false,
    val takenTime: Long = 0L,
    val timestamp: Long
)
