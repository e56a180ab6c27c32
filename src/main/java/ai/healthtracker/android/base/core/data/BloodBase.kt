/*
 * Room database at schema version 2 that registers nine entity tables. Each table is reached
 * through one abstract DAO accessor, which Room implements.
 */
package ai.healthtracker.android.base.core.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        HeartRate::class,
        BloodPressureRecord::class,
        BloodSugarRecord::class,
        FunUsedRecord::class,
        InfoRecordBean::class,
        MedReminder::class,
        ReminderRecord::class,
        BMIRecord::class,
        NotificationUseRecord::class

    ],
    version = 2,
    exportSchema = true
)
abstract class BloodBase : RoomDatabase() {

    /**
     * Rows in heart_rate are reached through PressDao, whose name does not match the table.
     */
    abstract fun bloodDao(): PressDao

    abstract fun bloodPressureDao(): BloodPressureDao

    abstract fun sugarDao(): SugarDao

    abstract fun funUsedDao(): FunUsedDao

    abstract fun infoDao(): InfoDao

    abstract fun medReminderDao(): MedReminderDao

    abstract fun reminderDao(): ReminderDao

    abstract fun BMIRecordDao(): BMIRecordDao

    abstract fun notificationUseDao(): NotificationUseDao

}
