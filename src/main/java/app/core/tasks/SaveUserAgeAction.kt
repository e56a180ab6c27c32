/*
 * Inside a DataStore edit, stores the age under the USER_INFO_AGE int key, replacing any earlier
 * value.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class SaveUserAgeAction(private val age: Int){
    operator fun MutablePreferences.invoke() {
        this[intPreferencesKey("USER_INFO_AGE")] = age
    }
}
