/*
 * Saves notification_use_state rows and reads them by timeFlag.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationUseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotificationUsedState(vararg record: NotificationUseRecord)

    @Query("SELECT * FROM notification_use_state WHERE timeFlag = :timeFlag")
    fun getRecordsByTime(timeFlag: String): NotificationUseRecord
}
