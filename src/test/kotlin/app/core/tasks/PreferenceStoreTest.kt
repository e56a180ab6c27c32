/*
 * Writes settings through the app.core.tasks helpers and reads them back in two ways: through the
 * helpers, and by parsing the DataStore file on disk. This shows each value is written and lands
 * in the right store. General settings go to the "common" file and age and sex to "user". The
 * second test also checks that the sex key is absent from the common store.
 */
package app.core.tasks

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The helpers' stores live as long as the sandbox and stay on the first test's files: this class
// gets a sandbox of its own, so it starts from empty stores.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.core.tasks"])
class PreferenceStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** What a store opened anew on this file would read: the file's own contents. */
    private fun stored(name: String) = runBlocking {
        // preferencesDataStoreFile names files/datastore/<name>.preferences_pb. Parsing it with
        // PreferencesSerializer goes around any store's in-memory copy.
        context.preferencesDataStoreFile(name).source().buffer().use { PreferencesSerializer.readFrom(it) }
    }

    @Test
    fun `settings written through the helpers are on disk and read back`() = runBlocking {
        // The default true comes back while nothing is stored.
        assertEquals(true, getBoolean(context, "IS_TEMPERATURE", true))
        saveBoolean(context, "IS_TEMPERATURE", false)
        context.saveInt("weight_unit", 2)
        context.putValue("KEY_HEIGHT", 172.5f)
        context.saveLong("WEATHER_NOTI_REFRESH", 99L)

        assertEquals(false, context.getBoolean("IS_TEMPERATURE", true))
        assertEquals(2, getInt(context, "weight_unit", 1))
        assertEquals(172.5f, getFloat(context, "KEY_HEIGHT"))
        // A second accessor for the common store must see the same weight_unit; the -1 default
        // would show if it did not.
        assertEquals(2, getIntPreference(getCommonStore2(context), "weight_unit", -1))
        // edit returns once the write is persisted, so the file already holds the values.
        val onDisk = stored("common")
        assertEquals(false, onDisk[booleanPreferencesKey("IS_TEMPERATURE")])
        assertEquals(172.5f, onDisk[floatPreferencesKey("KEY_HEIGHT")])
    }

    @Test
    fun `the user's age and sex live in the user store`() = runBlocking {
        // An unset age reads as null, while an unset sex reads as 0.
        assertNull(getUserAge(context))
        assertEquals(0, getUserSex(context))
        // Applies the age action to the preferences being edited inside the user store's edit.
        getUserStore(context).edit { with(SaveUserAgeAction(41)) { it() } }
        context.saveUserSex(1)

        assertEquals(41, getUserAge(context))
        assertEquals(1, context.getUserSex())
        assertEquals(1, stored("user")[intPreferencesKey("USER_INFO_SEX")])
        // The -1 default shows USER_INFO_SEX was never written to the common store.
        assertEquals(-1, getIntPreference(getCommonStore(context).data, "USER_INFO_SEX", -1))
    }
}
