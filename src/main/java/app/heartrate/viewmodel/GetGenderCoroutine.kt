/*
 * Reads the stored user sex into genderState, and GetGenderCoroutine wraps that read as a suspend
 * block callers can launch.
 */
package app.heartrate.viewmodel

import app.core.tasks.getUserSex
import kotlinx.coroutines.CoroutineScope

suspend fun HeartStateViewModel.getGender() {
    val sex = getUserSex(this@getGender.application)
    // Unlike getAge, there is no fallback here, so the value read always replaces the state.
    this@getGender.genderState.value = sex
}

/** getGender as the coroutine block its callers launch. */
class GetGenderCoroutine(private val viewModel: HeartStateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getGender()
}
