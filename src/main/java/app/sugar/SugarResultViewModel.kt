/*
 * Backs a blood-sugar result screen with LiveData fields and two cold flows that read from the
 * DataCore sugar DAO. uiState turns the last 30 days of records into an average and per-level
 * counts, and sugarBeans loads the single record whose id is held in beanId. beanId therefore has
 * to be set before sugarBeans is collected. changeReminder saves a reminder and then publishes the
 * default sugar reminder that ReminderCore returns.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.ReminderCore
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.data.SugarBean
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.utils.classifySugar
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SugarResultViewModel : ViewModel() {
    val screenTag = "SugarResult"
    val sugarLiveData = MutableLiveData<SugarBean>()
    val rangeLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Int>()
    val unitLiveData = MutableLiveData<String>()
    val reminderLiveData = MutableLiveData<ReminderBean>()
    val statisticsState = MutableLiveData<UiState>()
    /**
     * A value of -1 means no record is selected, and sugarBeans loads nothing while beanId is
     * negative.
     */
    var beanId = -1

    sealed class UiState {
        data object Loading : UiState()
        data object Empty : UiState()
        data class Success(val statistics: Statistics) : UiState()
    }

    data class Statistics(
        val average: Float,
        val entries: List<StatEntry>,
    )

    fun changeReminder(
        isClose: Boolean,
        reminder: ReminderBean,
        ctx: Context,
    ) {
        viewModelScope.launch {
            // isFromUser is set only when closing a default reminder that is already switched off.
            if (isClose && reminder.isDefault && !reminder.isOpen) {
                reminder.isFromUser = true
            }
            DataCore.getInstance().saveReminder(reminder)

            // After saving, the default sugar reminder is read again from ReminderCore instead of
            // publishing the passed object.
            reminderLiveData.value = ReminderCore.instance.getDefSugar(ctx)
        }
    }

    /**
     * Each collection emits Loading, then exactly one Success or Empty.
     */
    val uiState = flow {
        emit(UiState.Loading)
        val core = DataCore.getInstance()
        val dao = core.sugarDao
        // The cutoff is midnight 30 days back, so at 15:00 on the 31st it becomes the 1st at
        // 00:00.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val list = dao.getAfter(calendar.timeInMillis)
        if (list.isNotEmpty()) {
            // The average covers every record, including ones whose level is not counted below.
            val average = list.map { it.sugar }.average()
            val counts = IntArray(4) { 0 }
            for (item in list) {
                val level = classifySugar(item.sugar, item.status)
                // Levels outside 0..3 are not counted
                if (level in counts.indices) {
                    counts[level]++
                }
            }
            // Counts are reordered so that entry 0 holds level 1, entry 1 holds level 2 and entry
            // 2 holds level 0. For example, counts [2,5,1,0] give entries (0,5), (1,1), (2,2),
            // (3,0).
            val statList = arrayListOf(
                StatEntry(0, counts[1]),
                StatEntry(1, counts[2]),
                StatEntry(2, counts[0]),
                StatEntry(3, counts[3])
            )
            emit(
                UiState.Success(
                    Statistics(
                        average = average.toFloat(),
                        entries = statList
                    )
                )
            )
        } else {
            emit(UiState.Empty)
        }
    }

    val sugarBeans = flow {
        // The flow is cold, so beanId is read each time it is collected. With no selection
        // it completes without emitting.
        if (beanId < 0) return@flow
        val core = DataCore.getInstance()
        val id = beanId
        // The lookup runs on the IO dispatcher, and a null result ends the flow without emitting.
        val bean = withContext(Dispatchers.IO) { core.sugarDao.getSugarById(id) }
        if (bean != null) {
            emit(bean)
        }
    }
}
