/*
 * Feeds the blood pressure screens through flows: uiState holds the view state, historyFlow reads
 * the latest five records, resultAvgFlow averages the last 30 days and eventsFlow carries actions.
 * handleIntent runs loading and adding on the IO dispatcher in viewModelScope, while
 * getBloodPressureRecord and getTagRecords return cold flows whose bodies run again on every
 * collection.
 */
package app.bloodpressure

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bloodpressure.state.BloodPressureAction
import app.bloodpressure.state.BloodPressureViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import repository.BloodPressureRepository
import java.util.Calendar
import kotlin.math.roundToInt

class BloodPressureViewModel(val repository: BloodPressureRepository) : ViewModel() {

	// Blood pressure history state
	sealed class HistoryState {
		data object Loading : HistoryState()
		data class Success(val record: BloodPressureRecord) : HistoryState()
		data class Fail(val msg: String?) : HistoryState()
	}

	/**
	 * Starts with false, an empty list and null; viewStateReadOnly is this same object typed as a
	 * read-only StateFlow.
	 */
	val uiState = MutableStateFlow(BloodPressureViewState(false, emptyList(), null))
	val viewStateReadOnly: StateFlow<BloodPressureViewState> = uiState

	// Data of blood pressure history
	val historyFlow = flow {
		// This flow has no catch, so the collector gets any exception.
		val result = repository.dao.getRecordsByLimit(5)
		emit(result)
	}

	// Average records
	sealed class AverageState {
		data object Loading : AverageState()
		data class Success(val avgSystolic: Int, val avgDiastolic: Int) : AverageState()
		data class Fail(val msg: String?) : AverageState()
	}

	/**
	 * Cold flow: each collection emits Loading first, then one Success or Fail.
	 */
	val resultAvgFlow = flow {
		emit(AverageState.Loading)
		try {
			// Average blood pressure over the past 30 days, counted from midnight
			val averageCalendar = Calendar.getInstance()
			// Going back 29 days and zeroing the time gives today plus the 29 days before it; on
			// the 30th the window starts at midnight on the 1st.
			averageCalendar.add(Calendar.DAY_OF_MONTH, -29)
			averageCalendar.set(Calendar.HOUR_OF_DAY, 0)
			averageCalendar.set(Calendar.MINUTE, 0)
			averageCalendar.set(Calendar.SECOND, 0)
			averageCalendar.set(Calendar.MILLISECOND, 0)
			val averageList = repository.dao.getRecordAfterDate(averageCalendar.timeInMillis)
			// A null or empty result becomes Fail with an empty message, which also keeps the
			// division below from using a size of zero.
			if (averageList.isNullOrEmpty()) {
				emit(AverageState.Fail(""))
			} else {
				// Calculate
				var averageSystolic = 0
				averageList.forEach { avg -> averageSystolic += avg.systolic }
				// Multiplying by 1f makes the division floating-point so it rounds instead of
				// truncating: readings 120 and 131 sum to 251, and 251 / 2 = 125.5 rounds to 126.
				averageSystolic = (averageSystolic * 1f / averageList.size).roundToInt()

				var averageDiastolic = 0
				averageList.forEach { avg -> averageDiastolic += avg.diastolic }
				averageDiastolic = (averageDiastolic * 1f / averageList.size).roundToInt()

				emit(AverageState.Success(averageSystolic, averageDiastolic))
			}
		} catch (ex: Exception) {
			emit(AverageState.Fail(ex.message))
		}
	}

	// View event
	val eventsFlow = MutableSharedFlow<BloodPressureAction>()
	val eventsReadOnly: SharedFlow<BloodPressureAction> = eventsFlow
	private val pendingEvents = MutableSharedFlow<BloodPressureAction>()

	fun getBloodPressureRecord(id: Int) = flow<HistoryState> { getRecord(id, this) }

	fun getTagRecords(range: Int) = flow<List<Pair<Int, List<BloodPressureData>>>> { fetchData(range, this) }

	/**
	 * Only LoadData and AddData are handled; any other action is ignored. Both read or write the
	 * database, so they run on the IO dispatcher.
	 */
	fun handleIntent(intent: BloodPressureAction) {
		when (intent) {
			is BloodPressureAction.LoadData -> viewModelScope.launch(Dispatchers.IO) { loadData() }
			is BloodPressureAction.AddData -> viewModelScope.launch(Dispatchers.IO) {
				addData(intent.systolic, intent.diastolic, intent.tag, intent.recordTime)
			}
			else -> {}
		}
	}
}
