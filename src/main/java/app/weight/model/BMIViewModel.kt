package app.weight.model

import ai.healthtracker.android.base.core.data.BMIRecord
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.tasks.FloatPrefStateFlow
import app.core.tasks.commonStore2
import app.core.tasks.saveFloat
import app.core.tasks.saveInt
import app.health.utils.DateFormats
import app.health.utils.DateUtils
import b0.BMIRecordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class BMIViewModel(
    private val application: Application,
    private val repository: BMIRecordRepository,
) : AndroidViewModel(application) {

    private val tag = BMIViewModel::class.simpleName

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, not queued.
     */
    private val actionEvents = MutableSharedFlow<ActionState>()
    val actionFlow = actionEvents

    // ---- UI State ----
    private val stateEvents = MutableSharedFlow<ViewState>()
    val stateFlow = stateEvents

    private val loadingState = MutableStateFlow<ViewState>(ViewState.Loading)

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state = mutableState

    private val periodFlow = MutableStateFlow(0)

    private var tickCount = 0
    /**
     * Cold flow: every collector triggers a fresh query.
     */
    val latest: Flow<List<BMIRecord>> = flow {
        emit(repository.dao.getRecords(1))
    }

    /**
     * Reads the same key that saveHeight writes, so saved heights show up here.
     */
    val heightPref = FloatPrefStateFlow(application.commonStore2.data, "KEY_HEIGHT")

    fun saveHeight(height: Float) {
        viewModelScope.launch {
            application.saveFloat("KEY_HEIGHT", height)
        }
    }

    fun saveStartWeightId(startWeightId: Int) {
        viewModelScope.launch {
            application.saveInt("KEY_START_WEIGHT_ID", startWeightId)
        }
    }


    fun addBMIRecord(
        weight: Float,
        height: Long,
    ) {
        // Always emits Load first, then exactly one of Success or Fail.
        viewModelScope.launch {
            try {
                // loading
                actionEvents.emit(ActionState.Load)
                BMIRecord(
                    height = height,
                    weight = weight,
                    recordTime = System.currentTimeMillis()

                ).let {
                    val id = repository.dao.insert(it)
                    // toInt keeps only the low 32 bits of the Long row id.
                    actionEvents.emit(ActionState.Success(id.toInt()))
                }


            } catch (e: Exception) {
                e.printStackTrace()
                // A null exception message becomes an empty string, so Fail always gets a non-null
                // value.
                actionEvents.emit(ActionState.Fail(e.message ?: ""))
            }
        }
    }




    // ---- Public APIs ----
    fun fetchData(period: Int): Flow<List<WeightPoint>>  = flow {
        val data = mutableListOf<WeightPoint>()
        val startMillis = DateUtils.getRangeStartMillis(period)
        // Periods 0–1 bucket by day, 2–3 by week, anything else by month. Each point is the mean
        // weight of its bucket. No records gives an empty list.
        when (period) {
            0, 1 -> {
                // Group records by day
                val records = repository.dao.getRecordAfterTime(
                    startMillis
                )
                if (records.isNotEmpty()) {
                    // Group by day (start of day)
                    val grouped = records.groupBy { record ->
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = record.recordTime
                        // HOUR_OF_DAY is the 24-hour field, so AM and PM records land on the same
                        // midnight.
                        cal.set(Calendar.HOUR_OF_DAY, 0)
                        cal.set(Calendar.MINUTE, 0)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        cal.timeInMillis // group key is start of day
                    }
                    // groupBy keeps first-seen key order, so points follow the order the query
                    // returns. Buckets are never empty, so the division is safe. Example: 70.0 and
                    // 71.0 on one day give 70.5.
                    data.addAll(grouped.map { (day, dayRecords) ->
                        val avg = dayRecords.map { it.weight }.sum() / dayRecords.size
                        WeightPoint(day, avg)
                    })
                } else {
                    data.addAll(listOf())
                }

            }

            2, 3 -> {
                // Group records by week
                val records = repository.dao.getRecordAfterTime(
                    startMillis
                )
                if (records.isNotEmpty()) {
                    // Group by week (start of week)
                    val grouped = records.groupBy { record ->
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = record.recordTime
                        // The week start depends on the locale and may fall in the previous month
                        // or year.
                        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                        cal.set(Calendar.HOUR_OF_DAY, 0)
                        cal.set(Calendar.MINUTE, 0)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        cal.timeInMillis // group key is start of week
                    }
                    data.addAll(grouped.map { (week, weekRecords) ->
                        val avg = weekRecords.map { it.weight }.sum() / weekRecords.size
                        // group time is start of week
                        WeightPoint(week, avg)
                    })
                } else {
                    data.addAll(listOf())
                }

            }

            else -> {
                // Group records by month
                val records = repository.dao.getRecordAfterTime(
                    startMillis
                )
                if (records.isNotEmpty()) {
                    // Group by month (start of month)
                    val grouped = records.groupBy { record ->
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = record.recordTime
                        cal.set(Calendar.DAY_OF_MONTH, 1)
                        cal.set(Calendar.HOUR_OF_DAY, 0)
                        cal.set(Calendar.MINUTE, 0)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        cal.timeInMillis // group key is start of month
                    }
                    data.addAll(grouped.map { (month, monthRecords) ->
                        val avg = monthRecords.map { it.weight }.sum() / monthRecords.size
                        DateFormats.format(Date(month))
                        WeightPoint(
                            time = month,
                            weight = avg
                        )
                    })
                } else {

                    data.addAll(listOf())
                }

            }
        }

        emit(data.toList())
    }



    fun historyFlow(): Flow<List<BMIRecord>> = flow {
        emit(repository.dao.getRecords(5))
    }
}
