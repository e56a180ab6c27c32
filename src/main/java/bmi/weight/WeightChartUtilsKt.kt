/*
 * Turns weight records into line-chart points and x-axis labels for a range type, styles the chart
 * for that type and assigns the data. Each point's x is its distance from
 * getRangeStartMillis(type): days for types 0 and 1, whole weeks for 2 and 3, and months
 * otherwise. Its y comes from BmiUtils.convertWeight. A single Calendar then walks
 * getRangeDays(type) slots from the same start and fills a sparse map from slot to label, which
 * the axis formatter reads by truncating x. With no records, the chart gets empty data and a fixed
 * left-axis range instead of the data set.
 */
package bmi.weight

import android.content.Context
import android.graphics.Color
import app.chart.LabelAxisFormatter
import app.health.utils.BmiUtils
import app.health.utils.DateFormats
import app.health.utils.getRangeDays
import app.health.utils.getRangeStartMillis
import app.health.utils.dpToPx
import app.health.utils.spToPx
import app.weight.model.WeightPoint
import blood.heartrate.bloodsugar.blood.R
import com.github.mikephil.charting.charts.LineChart
import da.f_2
import java.util.Calendar
import java.util.concurrent.TimeUnit

suspend fun updateWeightChart(
    chart: LineChart,
    context: Context,
    type: Int,
    records: List<WeightPoint>
) {
    records.toString()

    // Sort by time
    val sortedRecords = records.sortedBy { it.timeMillis }
    val entries = ArrayList<f_2>()
    // The point x values and the label walk both start from this value.
    val rangeStartMillis = getRangeStartMillis(type)
    val entryLabel = "WEIGHT_LINE_TAG"
    // Keyed by slot index; slots without a label are simply absent, and the formatter shows them
    // as empty.
    val dayLabels = mutableMapOf<Int, String>()

    for (point in sortedRecords) {
        val xValue: Float = when (type) {
            // DAYS.convert truncates, so a record 2.9 days after the start lands on x = 2 and
            // records from the same day share an x.
            0 -> {
                ((TimeUnit.DAYS.convert(
                    point.timeMillis - rangeStartMillis,
                    TimeUnit.MILLISECONDS
                ))
                    .toFloat())
            }

            1 -> {
                ((TimeUnit.DAYS.convert(
                    point.timeMillis - rangeStartMillis,
                    TimeUnit.MILLISECONDS
                ))
                    .toFloat())
            }

            2, 3 -> {
                // Whole weeks since the first day of the start week
                val startCal = Calendar.getInstance().apply { timeInMillis = rangeStartMillis }
                // Setting DAY_OF_WEEK to firstDayOfWeek moves to the first day of that week, so
                // weeks count from a week boundary; a record 15 days after it gives 15 / 7 = 2.
                startCal.set(Calendar.DAY_OF_WEEK, startCal.firstDayOfWeek)
                val weekStart = startCal.timeInMillis
                (TimeUnit.DAYS.convert(
                    point.timeMillis - weekStart,
                    TimeUnit.MILLISECONDS
                ) / 7).toFloat()
            }

            else -> {
                // Months since the start month
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = rangeStartMillis
                val startYear = calendar.get(Calendar.YEAR)
                val startMonth = calendar.get(Calendar.MONTH)
                // The year difference is folded in: start month 10 and a record in month 1 of the
                // next year give 1 - 10 + 12 = 3.
                calendar.timeInMillis = point.timeMillis
                val year = calendar.get(Calendar.YEAR)
                (calendar.get(Calendar.MONTH) - startMonth + (year - startYear) * 12).toFloat()
            }
        }

        val yValue: Float = BmiUtils.convertWeight(context, point.weight)

        entries.add(f_2(xValue, yValue))
    }

    // X-axis labels
    val rangeDays = getRangeDays(type)

    // One Calendar is advanced cumulatively across iterations, so slot i sits i steps after the
    // range start.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = rangeStartMillis

    for (i in 0 until rangeDays) {

        // Types other than 0 to 4 add no labels.
        when (type) {

            0 -> {

                // Adding 0 on the first pass keeps slot 0 on the start day itself.
                calendar.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else 1)

                // The last slot gets the today string instead of a formatted date.
                if (i == rangeDays - 1) {
                    dayLabels[i] = context.getString(R.string.today) // last day
                } else {
                    dayLabels[i] = DateFormats.dayFormat.format(calendar.time)
                }
            }

            1 -> {

                calendar.add(Calendar.DAY_OF_MONTH, if (i == 0) 0 else 1)
                // Only Mondays are labelled, with the ordinal of the day of month; the other days
                // stay blank.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    dayLabels[i] = LabelAxisFormatter.ordinal(calendar.get(Calendar.DAY_OF_MONTH))
                }
            }

            2, 3 -> {

                calendar.add(Calendar.WEEK_OF_YEAR, if (i == 0) 0 else 1)

                DateFormats.dayFormat.format(calendar.time)
                calendar.get(Calendar.WEEK_OF_MONTH)
                // Only weeks that fall in the first or second week of their month carry a month
                // name.
                if (calendar.get(Calendar.WEEK_OF_MONTH) == 1 || calendar.get(Calendar.WEEK_OF_MONTH) == 2) {
                    val month: String = DateFormats.formatMonth(calendar.time)
                    // containsValue keeps each month name to one slot, so when both week 1 and
                    // week 2 qualify, only the earlier one gets the label.
                    if (!dayLabels.containsValue(month)) {
                        dayLabels[i] = month
                    }
                }
            }

            4 -> {

                calendar.add(Calendar.MONTH, if (i == 0) 0 else 1)
                // Calendar.MONTH is zero-based, so January gives "1".
                dayLabels[i] = (calendar.get(Calendar.MONTH) + 1).toString()
            }
        }
    }

    dayLabels.toString()

    // Each x shows its dayLabels entry, or nothing; 2.7 looks up label 2.
    chart.xAxis.g = ea.c_2 { value -> dayLabels[value.toInt()].orEmpty() }
    chart.xAxis.i(0f)
    chart.xAxis.h((rangeDays - 1).toFloat())

    val xAxis = chart.xAxis
    xAxis.p = 1f
    xAxis.q = true

    val labelAxis = chart.xAxis
    if (rangeDays > 0) {
        labelAxis.F = rangeDays
    }

    chart.xAxis.k(rangeDays)

    val axisLeft = chart.axisLeft

    val dataSet = da.h_2(entries)

    // Type 1 and any type not listed here use the else branch.
    when {
        type == 0 -> {
            dataSet.f0(3.25f)
            dataSet.j = true

            dataSet.m = ka.f_2.c(spToPx(4f))
            val color = Color.parseColor("#4DFFFFFF")
            with(dataSet) {
                b_5.clear()
                // The loop runs once, leaving exactly one color in the list.
                for (x in 0 until 1)
                    b_5.add(color)
            }

            axisLeft.u = false
            chart.h(dpToPx(12f), dpToPx(16f), dpToPx(12f), dpToPx(8f))
        }

        type == 3 -> {
            dataSet.f0(1.9499999f)
            dataSet.j = false
            chart.h(dpToPx(8f), dpToPx(16f), dpToPx(8f), dpToPx(8f))
            axisLeft.u = true
        }

        type == 2 || type == 4 -> {
            dataSet.f0(2.6f)
            dataSet.j = false

            axisLeft.u = true
            chart.h(dpToPx(8f), dpToPx(16f), dpToPx(8f), dpToPx(8f))
        }

        else -> {
            dataSet.f0(dpToPx(1.3f))
            dataSet.j = false
            axisLeft.u = true
            chart.h(dpToPx(2f), dpToPx(16f), dpToPx(8f), dpToPx(8f))
        }
    }



    with(dataSet) {
        F = false

        val c = Color.parseColor("#FFD200")
        z = listOf(c)
        b0(Color.parseColor("#4DFFD200"))
        e0(
            dpToPx(0.6f)
        )
    }


    dataSet.A(r0.a_2(2))

    // Without records, show an empty chart with a fixed axis range
    if (records.isEmpty()) {
        chart.axisLeft.i(5.0f)
        chart.axisLeft.h(10.0f)
        chart.data = da.g()
        chart.invalidate()
    } else {
        chart.axisLeft.z = false
        chart.axisLeft.A = false
        chart.data = da.g(dataSet)
        chart.invalidate()
    }
}
