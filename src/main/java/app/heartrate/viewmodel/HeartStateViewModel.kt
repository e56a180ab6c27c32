/*
 * Holds the user's gender and age as state flows for the heart-rate screens. Updates change the
 * flow at once and are persisted by the setGender and SetAgeCoroutine extensions.
 */
package app.heartrate.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HeartStateViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val application = application
    val genderState = MutableStateFlow(0)
    /**
     * This is the same mutable object as genderState, not a read-only view.
     */
    val genderFlow = genderState
    /**
     * Starts at 45 until getAge or updateAge sets it.
     */
    val ageState = MutableStateFlow(45)
    val ageFlow = ageState

    fun updateGender(gender: Int) = setGender(gender)

    /** Stores the age and shows it at once. */
    fun updateAge(age: Int) {
        // The state is set before the write is launched, so observers see the new age without
        // waiting for storage.
        ageState.value = age
        viewModelScope.launch(Dispatchers.IO, block = SetAgeCoroutine(this, age))
    }
}
