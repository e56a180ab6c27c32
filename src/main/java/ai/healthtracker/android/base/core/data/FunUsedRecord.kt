/*
 * Room entity for table fun_used_guide that pairs a time with an integer flag.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fun_used_guide")
data class FunUsedRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val time: Long,
    var funFlag: Int,
)
