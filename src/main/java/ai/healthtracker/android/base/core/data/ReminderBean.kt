/*
 * Room entity for one row of the reminder table: a reminder's type and its hour and minute, plus
 * on/off, modified, default and user-created flags.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminder")
data class ReminderBean(
    @ColumnInfo("id")@PrimaryKey(true) var id: Int,
    @ColumnInfo("type")var remType: Int,
    @ColumnInfo("hour")var remHour: Int,
    @ColumnInfo("minute")var remMin: Int,
    @ColumnInfo("isOpen")var isOpen: Boolean,
    @ColumnInfo("isMod")var isModify: Boolean,
    @ColumnInfo("isDef")var isDefault: Boolean = false,
    @ColumnInfo("isFromUser")var isFromUser: Boolean = false
)
