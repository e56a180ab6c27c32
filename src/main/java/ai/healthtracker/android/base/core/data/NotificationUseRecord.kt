/*
 * Room entity keyed by a caller-chosen id that holds a timeFlag string and four boolean flags
 * defaulting to true.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_use_state")
data class NotificationUseRecord(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    val timeFlag: String,
    var canRefresh: Boolean = true,
    var canSendBpm: Boolean = true,
    var canSendBp: Boolean = true,
    var canSendBs: Boolean = true
)
