/*
 * Room entity for table heart_rate, storing a bpm value, a state string and a report time.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "heart_rate")
data class HeartRate(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var bpmValue: Int,
    var bpmState: String,
    var reportTime: Long
)
