/*
 * Persists the age into the preference DataStore by running SaveUserAgeAction inside one edit
 * transaction. SetAgeCoroutine is the block that updateAge launches.
 */
package app.heartrate.viewmodel

import androidx.datastore.preferences.core.edit
import app.core.tasks.SaveUserAgeAction
import app.core.tasks.getUserStore2
import kotlinx.coroutines.CoroutineScope

suspend fun HeartStateViewModel.setAge(age: Int) {
    getUserStore2(this@setAge.application).edit {
        // Inside with, it() calls an invoke operator on the mutable preferences that the action
        // brings into scope.
        with(SaveUserAgeAction(age)) { it() }
    }
}

/** setAge as the coroutine block its callers launch. */
class SetAgeCoroutine(private val viewModel: HeartStateViewModel, private val age: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setAge(age)
}
