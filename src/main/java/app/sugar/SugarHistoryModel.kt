/*
 * Exposes three cold flows that query the sugar DAO again each time they are collected: summary
 * statistics for a 30-day window, daily readings per tag over the same window, and a short recent
 * history. The statistics flow emits Loading first, then either Success wrapping a Statistics or
 * Empty. classifySugar sorts each reading into one of four buckets, and those counts feed both the
 * compliance rate and the StatEntry list.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.health.utils.classifySugar

class SugarHistoryModel(application: Application) : AndroidViewModel(application) {

    val statisticsFlow: Flow<UiState> = flow {
        emit(UiState.Loading)

        val instance = DataCore.getInstance()
        val dao = instance.sugarDao

        // Start of the day 30 days ago
        val calendar = Calendar.getInstance()
        // Going back 30 days and truncating to midnight covers 30 whole days plus today so far;
        // run on the 31st, the window starts at 00:00 on the 1st.
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val list = dao.getAfter(calendar.timeInMillis)
        if (list.isNotEmpty()) {

            // average() of an empty list would give NaN, but this branch only runs with at least
            // one record.
            val avgSugar: Float = list.map { it.sugar }.average().toFloat()

            var lowCount = 0
            var target = 0
            var high = 0
            var veryHigh = 0
            list.forEach {
                // A code outside 0..3 lands in no bucket but still counts in list.size.
                when (classifySugar(it.sugar, it.status)) {
                    0 -> lowCount++
                    1 -> target++
                    2 -> high++
                    3 -> veryHigh++
                }
            }

            // Gives the in-target share as a whole percent: 7 target readings out of 9 is 77.78,
            // rounded to 78.
            val complianceRate = (target * 1f / list.size * 100).roundToInt()

            val highestSugar = list.maxOf { it.sugar }
            val lowestSugar = list.minOf { it.sugar }

            // StatEntry keys are not classifySugar codes: key 0 holds target, 1 high, 2 low and 3
            // very high.
            val statList = arrayListOf(
                StatEntry(0, target),
                StatEntry(1, high),
                StatEntry(2, lowCount),
                StatEntry(3, veryHigh),
            )

            val successState = UiState.Success(
                Statistics(
                    list.size,
                    avgSugar,
                    statList,
                    complianceRate,
                    highestSugar,
                    lowestSugar
                )
            )

            emit(successState)
        } else {
            emit(UiState.Empty)
        }
    }

    val tagsFlow: Flow<List<SugarTag>> = flow {
        val list = mutableListOf<SugarTag>()

        // Always emits eight SugarTag entries, one for each tag 0..7, with an empty list for any
        // tag that has no records in the window.
        listOf(0, 1, 2, 3, 4, 5, 6, 7).forEach { tag ->

            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -30)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dao = DataCore.getInstance().sugarDao
            val allSugars = dao.getByTagAndAfter(tag, calendar.timeInMillis)

            if (allSugars.isNotEmpty()) {

                // Latest record of each day
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                // Groups readings by local calendar day and keeps each day's latest one; the !!
                // cannot throw because groupBy never produces an empty group.
                val sugarsByDate =
                    allSugars.groupBy { sdf.format(Date(it.reportTime)) }.map { (_, v) ->
                        v.maxByOrNull { it.reportTime }!!
                    }

                list.add(SugarTag(tag, sugarsByDate.map {
                    SugarValue(it.sugar, it.status, it.reportTime)
                }))
            } else {
                list.add(SugarTag(tag, listOf()))
            }
        }

        emit(list)
    }

    val historyFlow: Flow<List<SugarBean>> = flow {
        val instance = DataCore.getInstance()
        val dao = instance.sugarDao
        // Emits the result of getLimit(5) once and does not follow later changes.
        val historyFlows = dao.getLimit(5)

        emit(historyFlows)
    }

    sealed class UiState {

        data object Empty : UiState()

        data object Loading : UiState()

        data class Success(val data: Statistics) : UiState()
    }

    data class Statistics(
        val totalCount: Int,
        val average: Float,
        val statList: List<StatEntry>,
        val complianceRate: Int,
        val highest: Float,
        val lowest: Float,
    )

}
