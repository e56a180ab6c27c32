package app.heartrate.viewmodel

import androidx.datastore.preferences.core.edit
import app.core.tasks.SaveUserAgeAction
import app.core.tasks.getUserStore2

/**
 * Only persists the age. ageState keeps its old value until getAge runs.
 */
suspend fun HeartStateViewModel.setAge(age: Int) {
    getUserStore2(this@setAge.application).edit {
        it[SaveUserAgeAction] = age
    }
}
