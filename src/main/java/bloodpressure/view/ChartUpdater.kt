/*
 * Draws the given records as a line chart in the fragment's lineChart view, using the date type
 * currently selected in dateIndicator. The fragment's binding must be non-null, or the !! throws.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import app.bloodpressure.BloodPressureData
import chart.ChartHelper

internal class ChartUpdater(private val fragment: BloodPressureFragment) : (List<BloodPressureData>) -> Unit {
    override fun invoke(records: List<BloodPressureData>) {
        ChartHelper.drawLineChart(
            fragment.binding!!.lineChart,
            fragment.requireContext(),
            fragment.binding!!.dateIndicator.currentDateType,
            records
        )
    }
}
