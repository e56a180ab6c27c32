package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BMIRecordDao
import ai.healthtracker.android.base.core.data.BloodPressureDao
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.FunUsedDao
import ai.healthtracker.android.base.core.data.FunUsedRecord
import ai.healthtracker.android.base.core.data.HeartRate
import ai.healthtracker.android.base.core.data.InfoDao
import ai.healthtracker.android.base.core.data.InfoRecordBean
import ai.healthtracker.android.base.core.data.MedReminder
import ai.healthtracker.android.base.core.data.MedReminderDao
import ai.healthtracker.android.base.core.data.NotificationUseDao
import ai.healthtracker.android.base.core.data.NotificationUseRecord
import ai.healthtracker.android.base.core.data.PressDao
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.data.ReminderDao
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.base.core.data.SugarDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's database. Room loads AppDatabase_Impl, which holds the schema of version 8.
 */
@Database(
    entities = [
        HeartRate::class,
        BloodPressureRecord::class,
        ReminderBean::class,
        BMIRecord::class,
        FunUsedRecord::class,
        NotificationUseRecord::class,
        SugarBean::class,
        InfoRecordBean::class,
        MedReminder::class
    ],
    version = 8,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * PressDao reads and writes the heart rate table; blood pressure rows go through
     * bloodPressureDao.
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

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).allowMainThreadQueries().build().also { instance = it }
            }
    }
}
