package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import b.d_2

class SaveUserAgeAction(private val age: Int){
    operator fun MutablePreferences.invoke() {
        // Overwrites any age already stored under this key.
        this[d_2.o("USER_INFO_AGE")] = age
    }
}
