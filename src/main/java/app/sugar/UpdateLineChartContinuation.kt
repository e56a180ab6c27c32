/*
 * Draws the history fragment's sugar readings as a line chart over a 30-day window that ends
 * today. With no readings it blanks the chart and returns. Otherwise it sorts readings by time and
 * places each one at a whole-day x offset from the window start. Each point's y value depends on
 * the unit preference, and its colour comes from its classifySugar level. Mondays are labelled on
 * the x axis through LabelAxisFormatter. requireContext is called throughout, so the fragment must
 * be attached while invoke runs.
 */
package app.sugar

import app.chart.LabelAxisFormatter
import app.health.utils.classifySugar
import app.health.utils.dpToPx
import app.health.utils.getSugarUnitPreference
import app.health.utils.roundToHalf
import blood.heartrate.bloodsugar.blood.R
import android.graphics.Color
import java.util.Calendar
import java.util.concurrent.TimeUnit

class UpdateLineChartContinuation(private val fragment: SugarHistoryFragment, private val sugarItems: List<SugarValue>) {

    suspend fun invoke() {
        // An empty list still sets two fixed left-axis values and clears the no-data text, so the
        // chart shows blank axes.
        if (sugarItems.isEmpty()) {
            val lineChart = fragment._binding.lineChart
            lineChart.axisLeft.i(5F)
            lineChart.axisLeft.h(10F)
            lineChart.setData(da.g())
            lineChart.setNoDataText("")
            lineChart.invalidate()
            return
        }
        // Sorting by recordTime in ascending order keeps the points in time order.
        val items = sugarItems.sortedWith(DateComparator())
        val calendar = Calendar.getInstance()
        // Going back 29 days from midnight makes today offset 29, so the window covers offsets 0
        // to 29.
        calendar.add(Calendar.DAY_OF_MONTH, -29)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val entries = ArrayList<da.f_2>()
        val colors = ArrayList<Int>()

        for (item in items) {
            // The conversion truncates, so a reading 3 days and 20 hours after the window start
            // gets x = 3.
            val xValue = TimeUnit.DAYS.convert((item.recordTime - calendar.getTimeInMillis()), TimeUnit.MILLISECONDS).toFloat()
            val context = fragment.requireContext()
            val sugarUnitPreference = getSugarUnitPreference(context)
            // A preference of 0 keeps the raw value; any other preference passes it through
            // roundToHalf.
            val yValue = if (sugarUnitPreference == 0) item.value else roundToHalf(item.value)
            entries.add(da.f_2(xValue, yValue))
            // A level outside 0..3 adds no colour.
            val color = when (classifySugar(item.value, item.tag)) {
                0 -> fragment.requireContext().getColor(R.color.sugar_low)
                1 -> fragment.requireContext().getColor(R.color.sugar_normal)
                2 -> fragment.requireContext().getColor(R.color.sugar_prediabetes)
                3 -> fragment.requireContext().getColor(R.color.sugar_diabetes)
                else -> null
            }
            if (color != null) {
                colors.add(color)
            }
        }

        val calendar2 = calendar.clone() as Calendar
        val dayOffsetMap = LinkedHashMap<Int, Int>()

        // Map each Monday in the 30-day window to its day of month for the x-axis labels
        var i = 0
        // calendar2 moves forward only from i = 1, so i matches the x offset. If the window starts
        // on a Wednesday, the first Monday is stored at i = 5.
        while (i < 30) {
            if (i != 0) {
                calendar2.add(Calendar.DAY_OF_MONTH, 1)
            }
            if (calendar2.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                dayOffsetMap[i] = calendar2.get(Calendar.DAY_OF_MONTH)
            }
            i++
        }

        dayOffsetMap.toString()
        // The formatter receives the map from x offset to day of month.
        fragment._binding.lineChart.getXAxis().g = LabelAxisFormatter(dayOffsetMap, 1)

        val dataSet = da.h_2(entries)
        dataSet.f0(dpToPx(1.3f))
        dataSet.F = false
        dataSet.z = colors
        dataSet.b0(Color.parseColor("#99FFFFFF"))
        dataSet.e0(dpToPx(0.6f))
        dataSet.j = false

        val data = da.g(dataSet)
        fragment._binding.lineChart.getAxisLeft().z = false
        fragment._binding.lineChart.getAxisLeft().A = false
        // invalidate is called after setData so the new data is redrawn.
        fragment._binding.lineChart.setData(data)
        fragment._binding.lineChart.invalidate()
    }

    class DateComparator : Comparator<SugarValue> {
        override fun compare(o1: SugarValue, o2: SugarValue): Int {
            return o1.recordTime.compareTo(o2.recordTime)
        }
    }
}
