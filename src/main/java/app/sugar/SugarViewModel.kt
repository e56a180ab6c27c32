package app.sugar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the conversion steps, thresholds and the stream of inserted row ids for the sugar screens.
 */
class SugarViewModel(application: Application) : AndroidViewModel(application) {
    var isEnabled = false
    val app = application
    val thresholdMmol = 4.5F
    val thresholdMgdl = 81F

    val mgdlPerStep = 0.10F
    val mmolPerStep = 0.5f

    private val _status: MutableLiveData<Int> = MutableLiveData<Int>()
    val status: LiveData<Int>
        get() = _status
    private val _value: MutableLiveData<Int> = MutableLiveData<Int>()
    val value: LiveData<Int>
        get() = _value

    val unitMmol = 1
    val unitMgdl = 2
    val unitNone = 3

    /**
     * There is no replay, so a collector that starts late never sees earlier ids.
     */
    val updates: MutableSharedFlow<Int> = MutableSharedFlow()

    /**
     * This is the same mutable instance, not a read-only view.
     */
    val updatesFlow = updates
}
