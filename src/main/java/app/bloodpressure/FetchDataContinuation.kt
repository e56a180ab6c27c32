/*
 * Builds chart series for six record types over a period chosen by range. Each type's records
 * after the range start are reduced to the latest reading per day. Those daily readings are kept
 * as they are for ranges 0 and 1, averaged per week for 2 and 3, and averaged per month otherwise.
 * The result puts type 5 first and the other types after it, ordered by point count, and emits it
 * once.
 */
package app.bloodpressure

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import app.health.utils.DateFormats
import app.health.utils.getRangeStartMillis
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

suspend fun BloodPressureViewModel.fetchData(range: Int, emit: FlowCollector<List<Pair<Int, List<BloodPressureData>>>>) { //Load the data of the current cycle
        val pairs = mutableListOf<Pair<Int, List<BloodPressureData>>>()
        val start = getRangeStartMillis(range)
        val types = listOf(0, 1,2,3,4,5)
        types.forEach { type ->
            val list = repository.loadRecordsAfter(type, start)
            // Types with no records still get an empty entry, so every type appears in the output.
            if (list.isEmpty()) {
                pairs.add(Pair(type, emptyList()))
                return@forEach
            }
            // The adjuster runs before the time fields are cleared, so the key is midnight of the
            // adjusted day.
            fun BloodPressureRecord.zeroClock(adjuster:Calendar.()-> Unit = {}): Long {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = recordTime
                calendar.run(adjuster)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                return calendar.timeInMillis
            }
            // Latest record of each day
            val dayData = list.groupBy { it.zeroClock() }.map { (_, value) ->
                value.maxBy { it.recordTime }
            }
            val result = when(range) {
                0, 1 -> dayData.map { BloodPressureData(it.systolic, it.diastolic, type, it.recordTime) }
                2, 3 -> {
                    // Inside the Calendar receiver, firstDayOfWeek is the calendar's own locale
                    // setting. For example, 120 and 125 average to 122.5, which roundToInt makes
                    // 123.
                    dayData.groupBy { it.zeroClock { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) } }.map { (key, value) ->
                        val systolic = (value.sumBy { it.systolic }*1F/value.size).roundToInt()
                        val diastolic = (value.sumBy { it.diastolic }*1F/value.size).roundToInt()
                        value.toString()
                        DateFormats.formatTimestamp(Date(key))
                        BloodPressureData(systolic, diastolic, type, key)
                    }
                }
                else -> {
                    // Monthly buckets are keyed by midnight on the first day of the month, and the
                    // key becomes the point's recordTime.
                    dayData.groupBy { it.zeroClock { set(Calendar.DAY_OF_MONTH, 1) } }.map { (key, value) ->
                        val systolic = (value.sumBy { it.systolic }*1F/value.size).roundToInt()
                        val diastolic = (value.sumBy { it.diastolic }*1F/value.size).roundToInt()
                        value.toString()
                        DateFormats.formatTimestamp(Date(key))
                        BloodPressureData(systolic, diastolic, type, key)
                    }
                }
            }
            pairs.add(Pair(type, result.sortedBy { it.recordTime }))
        }
        // first cannot throw, because type 5 is always added above.
        val newPairs = pairs.filter { it.first !=5 }.toMutableList()
        // The sort is stable, so types with equal point counts keep ascending type order.
        newPairs.sortByDescending { it.second.size }
        val pass = pairs.first { it.first ==5 }
        newPairs.add(0, pass)
        newPairs.toString()
        emit.emit(newPairs.toList())
    }
