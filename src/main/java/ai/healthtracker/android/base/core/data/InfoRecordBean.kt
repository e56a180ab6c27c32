package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nothing here makes detId unique, so several rows may share it.
 */
@Entity(tableName = "focus_guide")
data class InfoRecordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var detId: Int
)
