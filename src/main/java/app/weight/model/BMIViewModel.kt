package app.weight.model

import ai.healthtracker.android.base.core.data.BMIRecord
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.tasks.FloatPrefStateFlow
import app.core.tasks.getCommonStore2
import app.core.tasks.saveFloat
import app.core.tasks.saveInt
import app.health.utils.DateFormats
import app.health.utils.getRangeStartMillis
import repository.BMIRecordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class BMIViewModel(
    private val application: Application,
    val repository: BMIRecordRepository,
) : AndroidViewModel(application) {

    private val tag = BMIViewModel::class.simpleName

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, not queued.
     */
    private val actionEvents = MutableSharedFlow<ActionState>()
    val actionFlow = actionEvents

    // ---- UI State ----
    private val stateEvents = MutableSharedFlow<DeleteState>()
    val stateFlow = stateEvents

    private val loadingState = MutableStateFlow<ViewState>(ViewState.Loading)

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state = mutableState

    private val periodFlow = MutableStateFlow(0)

    /** Which screen the activity opened with: 0 the BMI screen, 1 the tracker. */
    var tickCount = 0
    /**
     * Cold flow: every collector triggers a fresh query.
     */
    val latest: Flow<List<BMIRecord>> = flow {
        emit(repository.dao.getRecords(1))
    }

    /**
     * Reads the same key that saveHeight writes, so saved heights show up here.
     */
    val heightPref = FloatPrefStateFlow(application.getCommonStore2().data, "KEY_HEIGHT")

    fun saveHeight(height: Float) {
        viewModelScope.launch {
            saveFloat(application, "KEY_HEIGHT", height)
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
                    weight = weight,
                    timestamp = System.currentTimeMillis(),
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
        val startMillis = getRangeStartMillis(period)
        // Periods 0–1 bucket by day, 2–3 by week, anything else by month. Each point is the mean
        // weight of its bucket. No records gives an empty list.
        when (period) {
            0, 1 -> {
                // Group records by day
                val records = repository.dao.getRecordAfterTime(
                    startMillis
                ) ?: emptyList()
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
                ) ?: emptyList()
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
                ) ?: emptyList()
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
                        DateFormats.formatMonth(Date(month))
                        WeightPoint(
                            timeMillis = month,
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

    /** The common settings, where the weight screens keep height, target and start weight. */
    val preferences get() = application.getCommonStore2().data

    /** Height in centimetres as last read with the history, 0 or less when none is stored. */
    var height = 0f

    /** The five latest records, newest saved first, read again on every collection and height change. */
    val historyRecords: Flow<List<BMIRecord>> = heightPref.map { heightCm ->
        height = heightCm
        repository.dao.getRecords(5)
    }

    /** The BMI of the latest record at the stored height, again on each height change; nothing while no record or height is stored. */
    val latestBmi: Flow<Float> = heightPref.mapNotNull { heightCm ->
        val record = repository.dao.getRecords(1).firstOrNull()
        if (record != null && heightCm > 0f) record.weight / ((heightCm / 100) * (heightCm / 100)) else null
    }

    /**
     * A record is known by its time: a weight saved at the time of a stored record replaces that
     * record's weight, any other time adds a record. Emits Success with the row id.
     */
    fun saveOrUpdateBMIRecord(weight: Float, recordTime: Long) {
        viewModelScope.launch {
            try {
                val dao = repository.dao
                val stored = dao.getRecordInTime(recordTime, recordTime + 1)?.firstOrNull()
                val id = if (stored != null) {
                    dao.update(stored.copy(weight = weight))
                    stored.id
                } else {
                    dao.insert(BMIRecord(weight = weight, recordTime = recordTime, timestamp = System.currentTimeMillis())).toInt()
                }
                actionEvents.emit(ActionState.Success(id))
            } catch (e: Exception) {
                e.printStackTrace()
                actionEvents.emit(ActionState.Fail(e.message ?: ""))
            }
        }
    }

    /** Deletes the record with this id. */
    fun delete(id: Int) {
        viewModelScope.launch { repository.dao.delete(id) }
    }

    /** Deletes the records saved at recordTime, then emits Success. */
    fun deleteBMIRecord(recordTime: Long) {
        viewModelScope.launch {
            try {
                repository.dao.getRecordInTime(recordTime, recordTime + 1)?.forEach { repository.dao.delete(it.id) }
                stateEvents.emit(DeleteState.Success)
            } catch (e: Exception) {
                e.printStackTrace()
                stateEvents.emit(DeleteState.Fail(e.message ?: ""))
            }
        }
    }
}
