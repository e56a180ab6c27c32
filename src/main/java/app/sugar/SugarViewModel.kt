package app.sugar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the conversion steps, thresholds and the stream of inserted row ids for the sugar screens.
 */
class SugarViewModel(application: Application) : AndroidViewModel(application) {
    var isEnabled = false
    val app = application
    val thresholdMmol = 4.5F
    val thresholdMgdl = 81F

    /** The ruler's start values: the thresholds above. */
    val mmolDefault get() = thresholdMmol
    val defaultMmolValue get() = thresholdMmol
    val mgDefault get() = thresholdMgdl
    val defaultMgValue get() = thresholdMgdl

    val mgdlPerStep = 0.10F
    val mmolPerStep = 0.5f

    /**
     * One ruler step in the unit shown: 0.1 mmol/L (unit 0) or 0.5 mg/dL (unit 1), the same
     * factors saveInfoCoroutine scales by.
     */
    val factorUnit0 get() = mgdlPerStep
    val factorUnit1 get() = mmolPerStep
    val mmolStep get() = mgdlPerStep
    val mgStep get() = mmolPerStep

    private val _status: MutableLiveData<Int> = MutableLiveData<Int>()
    val status: LiveData<Int>
        get() = _status
    private val _value: MutableLiveData<Int> = MutableLiveData<Int>()
    val value: LiveData<Int>
        get() = _value

    /** The page SugarAct shows: 0 the record page, or one of the states below. */
    val pageState: LiveData<Int>
        get() = _status
    val navigationState: MutableLiveData<Int>
        get() = _status
    val historyState = 1
    val historyListState = 2
    val resultState = 3
    val STATUS_EMPTY = 0
    val STATUS_DISPLAY_DATA = historyState

    /** The history list's add button sets 0 here (the record page). */
    val selectedIndex: MutableLiveData<Int>
        get() = _status

    /** The record whose result SugarAct opens. */
    val beanId: MutableLiveData<Int>
        get() = _value

    /** Whether the result was opened from the record page. */
    var fromRecordPage = false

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
    val resultFlow get() = updates

    /** Ruler positions are whole steps of the unit shown; the stored value is in mmol/L. */
    fun insertRecord(value: Int, isDateTimeChanged: Boolean, status: Int, date: Long) {
        viewModelScope.launch { saveInfoCoroutine(this@SugarViewModel, value, isDateTimeChanged, status, date) }
    }

    fun updateRecord(value: Int, id: Int, status: Int, date: Long) =
        viewModelScope.launch(Dispatchers.IO) { updateInfoCoroutine(this@SugarViewModel, value, id, status, date) }
}
