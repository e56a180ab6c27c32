/*
 * Inside a DataStore edit, records the wheel game show count with its timestamp, so both keys
 * change together in one edit.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

class SaveWheelGameCountAction(private val count : Int, private val timestamp:Long){
    operator fun MutablePreferences.invoke(){
        this[intPreferencesKey("WHEEL_GAME_SHOW_COUNT")] = count
        this[longPreferencesKey("WHEEL_GAME_SHOW_TIMESTAMP")] = timestamp
    }
}
