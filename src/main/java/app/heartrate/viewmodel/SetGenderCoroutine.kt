/*
 * Sets the gender by launching the DataStore write on dataScope and changing genderState right
 * away. The SetGenderCoroutine wrapper finishes once the write is started, not once it is done.
 */
package app.heartrate.viewmodel

import androidx.datastore.preferences.core.edit
import app.core.tasks.SaveUserSexAction
import app.core.tasks.dataScope
import app.core.tasks.getUserStore2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun HeartStateViewModel.setGender(gender: Int) {
    val context = this@setGender.application
    // Because the write runs in dataScope rather than in the caller's coroutine, setGender does
    // not suspend and returns before the edit completes.
    dataScope.launch {
        getUserStore2(context).edit {
            with(SaveUserSexAction.SaveUserSexEditAction(gender)) { it() }
        }
    }
    // The state changes even if the later write fails.
    genderState.value = gender
}

/** setGender as the coroutine block its Java caller launches; that caller passes no continuation. */
class SetGenderCoroutine(
    private val viewModel: HeartStateViewModel,
    private val gender: Int,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setGender(gender)
}
