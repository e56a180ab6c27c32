package chart

import android.content.Context
import android.graphics.Color
import app.bloodpressure.BloodPressureData
import app.chart.LabelAxisFormatter
import app.chart.RecordSortComparator
import app.health.utils.DateFormats
import app.health.utils.dpToPx
import app.health.utils.getRangeDays
import app.health.utils.getRangeStartMillis
import blood.heartrate.bloodsugar.blood.R
import com.github.mikephil.charting.charts.LineChart
import da.f_2
import da.g
import da.h_2
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The blood pressure line chart: a systolic and a diastolic line over a date range. */
object ChartHelper {
    private val systolicColor = Color.parseColor("#FFF8506B")
    private val diastolicColor = Color.parseColor("#FF4A90E2")

    /**
     * Draws the readings over the range of dateType, as DateUtils counts it: 0 the last 7 days, 1
     * the last 30 days, 2 and 3 the last 12 and 24 weeks, 4 the last 12 months. x is the day,
     * week or month of a reading from the range start; without readings the chart is empty.
     */
    fun drawLineChart(chart: LineChart, context: Context, dateType: Int, data: List<BloodPressureData>) {
        val rangeStart = getRangeStartMillis(dateType)
        val rangeCount = getRangeDays(dateType)
        val sorted = data.sortedWith(RecordSortComparator<BloodPressureData>())
        val systolic = ArrayList<f_2>()
        val diastolic = ArrayList<f_2>()
        for (item in sorted) {
            val x = xOf(dateType, rangeStart, item.recordTime)
            systolic.add(f_2(x, item.systolic.toFloat()))
            diastolic.add(f_2(x, item.diastolic.toFloat()))
        }

        // x axis labels by index: day names for a week, the day of month on Mondays for 30 days,
        // the month at its first week for weeks, the month for a year.
        val labels = LinkedHashMap<Int, Any>()
        val calendar = Calendar.getInstance().apply { timeInMillis = rangeStart }
        for (i in 0 until rangeCount) {
            when (dateType) {
                0 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else 1)
                    labels[i] = if (i == rangeCount - 1) context.getString(R.string.today)
                    else DateFormats.dayFormat.format(calendar.time)
                }
                1 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else 1)
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        labels[i] = calendar.get(Calendar.DAY_OF_MONTH)
                    }
                }
                2, 3 -> {
                    calendar.add(Calendar.WEEK_OF_YEAR, if (i == 0) 0 else 1)
                    val month = DateFormats.formatMonth(calendar.time)
                    if (calendar.get(Calendar.WEEK_OF_MONTH) <= 2 && !labels.containsValue(month)) {
                        labels[i] = month
                    }
                }
                else -> {
                    calendar.add(Calendar.MONTH, if (i == 0) 0 else 1)
                    labels[i] = DateFormats.formatMonth(calendar.time)
                }
            }
        }
        chart.xAxis.g = LabelAxisFormatter(labels, if (dateType == 1) 1 else 0)
        chart.xAxis.i(0f)
        chart.xAxis.h((rangeCount - 1).toFloat())
        chart.xAxis.p = 1f
        chart.xAxis.q = true
        chart.xAxis.k(rangeCount)

        val sets = listOf(h_2(systolic) to systolicColor, h_2(diastolic) to diastolicColor).map { (set, color) ->
            set.b0(color)
            set.e0(dpToPx(1.5f))
            set.f0(dpToPx(if (dateType == 0) 3f else 2f))
            set.F = false
            set.z = listOf(color)
            // Only the week view writes each value above its point.
            set.j = dateType == 0
            set.b_5 = listOf(color)
            set
        }
        if (data.isEmpty()) {
            chart.axisLeft.i(40f)
            chart.axisLeft.h(200f)
            chart.data = g()
        } else {
            chart.axisLeft.z = false
            chart.axisLeft.A = false
            chart.data = g(*sets.toTypedArray())
        }
        chart.invalidate()
    }

    private fun xOf(dateType: Int, rangeStart: Long, time: Long): Float = when (dateType) {
        0, 1 -> TimeUnit.MILLISECONDS.toDays(time - rangeStart).toFloat()
        2, 3 -> {
            val weekStart = Calendar.getInstance().apply {
                timeInMillis = rangeStart
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            }.timeInMillis
            (TimeUnit.MILLISECONDS.toDays(time - weekStart) / 7).toFloat()
        }
        else -> {
            val calendar = Calendar.getInstance().apply { timeInMillis = rangeStart }
            val startMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
            calendar.timeInMillis = time
            (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) - startMonth).toFloat()
        }
    }
}
