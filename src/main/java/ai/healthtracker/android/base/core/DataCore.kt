/*
 * Gives the app one lazily created access point to its database and remote config. init opens
 * AppDatabase. The BMI, blood pressure and sugar DAOs are then exposed under several getter names
 * that all reach the same database. Reads and writes are suspend functions that switch to
 * Dispatchers.IO. Reads are delegated to small callable task objects that receive this DataCore.
 * Reminder writes also ask NotificationCore to refresh its reminder list.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.BMIRecordDao
import ai.healthtracker.android.base.core.data.BloodPressureDao
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.HeartRate
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.base.core.data.SugarDao
import android.content.Context
import app.core.tasks.FetchInbornReminder
import app.core.tasks.FetchLastPress
import app.core.tasks.FetchLastRate
import app.core.tasks.FetchLastSugar
import app.core.tasks.RemindersLoader
import app.core.tasks.SugarByIdLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataCore {
    companion object {
        /**
         * The instance is built on first access. instance, getInstance, getInstanceLazy and
         * DataCoreHolder all return this same object.
         */
        @JvmField
        val instanceLazy: Lazy<DataCore> = lazy(LazyThreadSafetyMode.NONE) { DataCore() }

        /**
         * Without this JvmName, the property's Java getter would be getInstance(), which clashes
         * with the function of that name below.
         */
        @get:JvmName("instanceValue")
        val instance: DataCore
            get() = instanceLazy.value

        fun getInstance(): DataCore = instanceLazy.value

        fun getInstanceLazy(): DataCore = instanceLazy.value
    }

    object DataCoreHolder {
        fun getInstance(): DataCore {
            return instance
        }

        /**
         * Renamed for the same reason: the property getter would otherwise collide with
         * getInstance() in this holder.
         */
        @get:JvmName("instanceValue")
        val instance: DataCore
            get() = DataCore.instance
    }

    /**
     * While this is null, fetchRemoteConfig does nothing.
     */
    var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * This must be assigned (init, called by BaseApp at start) before any DAO getter or reminder
     * call, or it throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBase: AppDatabase

    /** Opens the database once, at start. */
    fun init(context: Context) {
        // Calling init again replaces mDataBase with whatever AppDatabase.getInstance returns for
        // the given context.
        mDataBase = AppDatabase.getInstance(context)
    }

    fun getBmiRecordDao() : BMIRecordDao {
        return mDataBase.BMIRecordDao()
    }

    fun bmiRecordDao(): BMIRecordDao = getBmiRecordDao()

    /**
     * The default getter name, getBmiRecordDao, is already taken by the function above, so the JVM
     * name is changed. The same applies to the two properties below.
     */
    @get:JvmName("bmiRecordDaoValue")
    val bmiRecordDao: BMIRecordDao
        get() = getBmiRecordDao()

    fun getBloodPressureDao(): BloodPressureDao = mDataBase.bloodPressureDao()

    fun bloodPressureDao(): BloodPressureDao = getBloodPressureDao()

    @get:JvmName("bloodPressureDaoValue")
    val bloodPressureDao: BloodPressureDao
        get() = getBloodPressureDao()

    fun getSugarDao(): SugarDao = mDataBase.sugarDao()

    @get:JvmName("sugarDaoValue")
    val sugarDao: SugarDao
        get() = getSugarDao()

    /**
     * Has no fields, so every instance equals every other, hashes to 0 and prints the same fixed
     * text.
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
        remoteConfig?.run {
            // The Task returned by fetchAndActivate is not observed, so this returns before the
            // fetch completes.
            fetchAndActivate()
        }
    }

    /**
     * The loader runs on the IO dispatcher through its invoke operator, and its result, possibly
     * null, is returned to the caller's context.
     */
    suspend fun loadReminders(): List<ReminderBean>? = withContext(Dispatchers.IO) { RemindersLoader(this@DataCore)() }

    /** The first reminder of this type, the one written by ReminderCore.initDefaults. */
    suspend fun fetchInbornReminder(type: Int): ReminderBean? =
        withContext(Dispatchers.IO) { FetchInbornReminder(this@DataCore, type)() }

    suspend fun getHeartRateLastForPV(): HeartRate? = withContext(Dispatchers.IO) { FetchLastRate(this@DataCore)() }

    suspend fun getLastBloodPressureRecord(): BloodPressureRecord? =
        withContext(Dispatchers.IO) { FetchLastPress(this@DataCore)() }

    suspend fun getLastSugar(): SugarBean? = withContext(Dispatchers.IO) { FetchLastSugar(this@DataCore)() }

    suspend fun getSugarById(id: Int): SugarBean? = withContext(Dispatchers.IO) { SugarByIdLoader(this@DataCore, id)() }

    /**
     * Unlike the reminder writes, deleting a sugar entry triggers no notification refresh.
     */
    suspend fun deleteSugar(id: Int) {
        withContext(Dispatchers.IO) { mDataBase.sugarDao().delete(id) }
    }

    suspend fun deleteReminder(reminder: ReminderBean) {
        withContext(Dispatchers.IO) {
            mDataBase.reminderDao().removeReminder(reminder)
            // The refresh runs after the removal, in the same IO block, so the rebuilt list no
            // longer holds the deleted reminder.
            NotificationCore.instance.refreshNotificationReminderList()
        }
    }

    suspend fun saveReminder(reminder: ReminderBean) {
        withContext(Dispatchers.IO) {
            // If reminderDao() returns null, the save is skipped but the refresh still runs.
            mDataBase.reminderDao()?.saveReminder(reminder)
            NotificationCore.instance.refreshNotificationReminderList()
        }
    }

}
