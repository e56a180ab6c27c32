/*
 * Writes the sex value to the USER_INFO_SEX int key of getUserStore2's store through the nested
 * edit action.
 */
package app.core.tasks

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

class SaveUserSexAction(private val context: Context, private val sex:Int){
    suspend operator fun invoke() {
        // with brings the nested action into scope, so prefs() resolves to its
        // MutablePreferences.invoke extension.
        context.getUserStore2().edit { prefs -> with(SaveUserSexEditAction(sex)) { prefs() } }
    }
    class SaveUserSexEditAction(private val sex: Int) {
        operator fun MutablePreferences.invoke(){
            this[intPreferencesKey("USER_INFO_SEX")] = sex
        }
    }
}
