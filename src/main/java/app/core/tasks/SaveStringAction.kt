/*
 * Its member-extension invoke runs inside a DataStore edit, writing value under a string key
 * called name and overwriting earlier values.
 */
package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveStringAction(private val name: String, private  val value:String){
    operator fun MutablePreferences.invoke(){
        val key = stringPreferencesKey(name)
        this[key] = value
    }

}
