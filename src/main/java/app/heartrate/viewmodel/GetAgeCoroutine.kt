package app.heartrate.viewmodel

import app.core.tasks.getUserAge

/**
 * Replaces the default age of 45 with the stored user age.
 */
suspend fun HeartStateViewModel.getAge() {
    val age = getUserAge(this@getAge.application)
    this@getAge.ageState.value = age
}
