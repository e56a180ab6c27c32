package app.heartrate.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class HeartStateViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val application = application
    val genderState = MutableStateFlow(0)
    val genderFlow = genderState
    /**
     * Defaults shown until getGender/getAge load stored values. The flows are the same mutable
     * objects.
     */
    val ageState = MutableStateFlow(45)
    val ageFlow = ageState
}
