package app.heartrate.viewmodel

import androidx.datastore.preferences.core.edit
import app.core.tasks.SaveUserSexAction
import app.core.tasks.dataScope
import app.core.tasks.getUserStore2
import kotlinx.coroutines.launch

fun HeartStateViewModel.setGender(gender: Int) {
    val context = this@setGender.application
    dataScope.launch {
        getUserStore2(context).edit {
            it[SaveUserSexAction] = gender
        }
    }
    // Set at once, before the launched write finishes. The write runs in dataScope, so this
    // returns without waiting for it.
    genderState.value = gender
}
