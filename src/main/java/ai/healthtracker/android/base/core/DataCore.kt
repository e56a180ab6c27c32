package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.BMIRecordDao
import ai.healthtracker.android.base.core.data.BloodPressureDao
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.data.SugarDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataCore {
    companion object {
        /**
         * With LazyThreadSafetyMode.NONE there is no locking, so first access must not race across
         * threads.
         */
        private val instance by lazy(LazyThreadSafetyMode.NONE) { DataCore() }
    }

    object DataCoreHolder {
        fun getInstance(): DataCore {
            return instance
        }
    }

    var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * This must be assigned before any DAO getter or reminder call, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBase: AppDatabase

    /**
     * Unlike the other DAOs, this returns a new BMIRecordDao on each call instead of one from
     * mDataBase.
     */
    fun getBmiRecordDao() : BMIRecordDao {
        return ai.healthtracker.android.base.core.data.BMIRecordDao()
    }

    fun getBloodPressureDao(): BloodPressureDao = mDataBase.bloodPressureDao()

    fun getSugarDao(): SugarDao = mDataBase.sugarDao()

    /**
     * All instances compare equal and hash to 0, since the class holds no state.
     */
    class WheelGameConfig {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WheelGameConfig) return false
            return true
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "WheelGameConfig(enable=false, frequency=0)"

    }

    fun fetchRemoteConfig() {
        // This does nothing while remoteConfig is null, and the fetch result is not awaited.
        remoteConfig?.run {
            fetchAndActivate()
        }
    }

    suspend fun saveReminder(reminder: ReminderBean) {
        // The refresh runs after the save, so the rebuilt list includes this reminder. If
        // reminderDao() returns null, nothing is saved but the refresh still runs.
        withContext(Dispatchers.IO) {
            mDataBase.reminderDao()?.saveReminder(reminder)
            NotificationCore.getInstance().refreshNotificationReminderList()
        }
    }

}
