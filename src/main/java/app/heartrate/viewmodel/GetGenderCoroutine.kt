package app.heartrate.viewmodel

import app.core.tasks.getUserSex

/**
 * Replaces the default gender of 0 with the stored user gender.
 */
suspend fun HeartStateViewModel.getGender() {
    val sex = getUserSex(this@getGender.application)
    this@getGender.genderState.value = sex
}
