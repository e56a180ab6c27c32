/*
 * Keeps two Preferences DataStores, "user" and "common", and offers suspend getters and setters
 * for them. Each getter reads one snapshot with data.first() and uses a default or null when the
 * key is absent. Each setter writes inside an edit transaction. The Context extensions forward to
 * the context-taking functions, and @JvmName keeps their JVM names apart. The water reading
 * combines a stored amount with its timestamp and treats an amount from an earlier day as zero.
 */
package app.core.tasks

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.health.utils.dateFormat
import app.health.utils.getTodayDateString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.Date

/**
 * The user store holds the profile (age, sex) and the water values; the common store holds every
 * other setting.
 */
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user")
private val Context.commonDataStore: DataStore<Preferences> by preferencesDataStore(name = "common")

/** Scope for DataStore writes that nobody waits for. */
val dataScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Set when the heart rate camera has been opened. */
var cameraFlag: Boolean = false

/**
 * The store is reached through the application context, so it does not depend on the lifetime of
 * an activity.
 */
fun getUserStore(context: Context): DataStore<Preferences> = context.applicationContext.userDataStore

fun getUserStore2(context: Context): DataStore<Preferences> = getUserStore(context)

@JvmName("userStore2")
fun Context.getUserStore2(): DataStore<Preferences> = getUserStore(this)

fun getCommonStore(context: Context): DataStore<Preferences> = context.applicationContext.commonDataStore

fun getCommonStore2(context: Context): DataStore<Preferences> = getCommonStore(context)

/**
 * This has the same JVM signature clash as userStore2, with getCommonStore2(Context).
 */
@JvmName("commonStore2")
fun Context.getCommonStore2(): DataStore<Preferences> = getCommonStore(this)

suspend fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
    getCommonStore(context).data.first()[booleanPreferencesKey(key)] ?: defValue

/**
 * The suspend signatures match getBoolean(Context, String, Boolean) once compiled, so it needs its
 * own name.
 */
@JvmName("getBooleanOf")
suspend fun Context.getBoolean(key: String, defValue: Boolean): Boolean = getBoolean(this, key, defValue)

suspend fun saveBoolean(context: Context, key: String, value: Boolean) {
    // edit suspends until the new value has been written.
    getCommonStore(context).edit { it[booleanPreferencesKey(key)] = value }
}

@JvmName("saveBooleanOf")
suspend fun Context.saveBoolean(key: String, value: Boolean) = saveBoolean(this, key, value)

suspend fun getInt(context: Context, key: String, defValue: Int): Int =
    getCommonStore(context).data.first()[intPreferencesKey(key)] ?: defValue

@JvmName("getIntOf")
suspend fun Context.getInt(key: String, defValue: Int): Int = getInt(this, key, defValue)

suspend fun saveInt(context: Context, key: String, value: Int) {
    getCommonStore(context).edit { it[intPreferencesKey(key)] = value }
}

@JvmName("saveIntOf")
suspend fun Context.saveInt(key: String, value: Int) = saveInt(this, key, value)

/** The int under key in the given store's snapshots, or defValue when it is absent. */
suspend fun getIntPreference(data: Flow<Preferences>, key: String, defValue: Int): Int =
    data.first()[intPreferencesKey(key)] ?: defValue

/**
 * Forwards store.data to the Flow overload, so both overloads read the same way.
 */
suspend fun getIntPreference(store: DataStore<Preferences>, key: String, defValue: Int): Int =
    getIntPreference(store.data, key, defValue)

/** The float under key, or 0 when none is stored. */
suspend fun getFloat(context: Context, key: String): Float =
    getCommonStore(context).data.first()[floatPreferencesKey(key)] ?: 0f

suspend fun saveFloat(context: Context, key: String, value: Float) {
    getCommonStore(context).edit { it[floatPreferencesKey(key)] = value }
}

suspend fun Context.putValue(key: String, value: Float) = saveFloat(this, key, value)

suspend fun Context.saveLong(key: String, value: Long) {
    // saveLongCoroutine runs inside the edit transaction on the mutable preferences.
    getCommonStore(this).edit { saveLongCoroutine(it, key, value) }
}

/**
 * Returns null, not a default, when no string is stored.
 */
suspend fun getString(context: Context, key: String): String? =
    getCommonStore(context).data.first()[stringPreferencesKey(key)]

/**
 * An unset age reads as null, while an unset sex reads as 0.
 */
suspend fun getUserAge(context: Context): Int? =
    getUserStore(context).data.first()[intPreferencesKey("USER_INFO_AGE")]

suspend fun getUserSex(context: Context): Int =
    getUserStore(context).data.first()[intPreferencesKey("USER_INFO_SEX")] ?: 0

@JvmName("getUserSexOf")
suspend fun Context.getUserSex(): Int = getUserSex(this)

/**
 * Builds a SaveUserSexAction with this context and sex, then invokes it at once.
 */
suspend fun Context.saveUserSex(sex: Int) = SaveUserSexAction(this, sex)()

/**
 * The amount of water drunk today, with the time it was saved (0 when never); an amount saved on an
 * earlier day reads as 0.
 */
suspend fun getCurrentWaterValue(context: Context): WaterValue {
    // The timestamp and the amount come from one snapshot, so a write in between cannot pair one
    // day's amount with another day's time.
    val preferences = getUserStore(context).data.first()
    val timestamp = preferences[longPreferencesKey("USER_CURRENT_WATER_TIMESTAMP")] ?: 0L
    val value = preferences[intPreferencesKey("USER_CURRENT_WATER_VALUE")] ?: 0
    // For example, an amount of 1500 saved yesterday gives an amount of 0 with yesterday's
    // timestamp. A missing timestamp of 0 falls in 1970, so it never counts as today.
    return combineWaterValue(if (isToday(timestamp)) value else 0, timestamp)
}

/** Whether the time falls on today's date. */
internal fun isToday(timestamp: Long): Boolean = dateFormat.format(Date(timestamp)) == getTodayDateString()

/**
 * Needs its own JVM name, like the other Context extensions.
 */
@JvmName("getCurrentWaterValueOf")
suspend fun Context.getCurrentWaterValue(): WaterValue = getCurrentWaterValue(this)
