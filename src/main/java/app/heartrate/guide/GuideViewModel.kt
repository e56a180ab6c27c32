package app.heartrate.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.StateItem

/**
 * Shared by HeartRateActivity and its screens: a screen posts the next step, and the activity's
 * ResultCodeHandler shows it (1 meter, 2 guide, 3 tips, 5 state, 6 result sheet, 4 and 7 leave,
 * 8 finish).
 */
class GuideViewModel : ViewModel() {
    private val step = MutableLiveData<Int>()
    val liveData: LiveData<Int> = step

    val leaveHintLiveData = MutableLiveData<Boolean>()

    /** The state chosen for the reading; the result screen falls back to resting. */
    val stateLiveData = MutableLiveData<StateItem>()

    /** Whether this run began with the guide. */
    var isGuideShown = false

    /** The measured rate, set by the meter and read by the state and result screens. */
    var heartRate = 0

    fun setStep(step: Int) {
        this.step.value = step
    }
}
