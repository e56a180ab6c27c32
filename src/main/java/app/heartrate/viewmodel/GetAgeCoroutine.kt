/*
 * Reads the stored user age into the view model's age state, and GetAgeCoroutine wraps that read
 * as a launchable suspend block.
 */
package app.heartrate.viewmodel

import app.core.tasks.getUserAge
import kotlinx.coroutines.CoroutineScope

suspend fun HeartStateViewModel.getAge() {
    val age = getUserAge(this@getAge.application)
    // A null read keeps the current age, so the default stays until an age is stored.
    this@getAge.ageState.value = age ?: ageState.value
}

/** getAge as the coroutine block its callers launch. */
class GetAgeCoroutine(private val viewModel: HeartStateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getAge()
}
