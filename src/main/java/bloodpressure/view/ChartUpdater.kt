package bloodpressure.view

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import app.dispatch.ChartHelper

internal class ChartUpdater(private val fragment: BloodPressureFragment) : (List<BloodPressureRecord>) -> Unit {
    override fun invoke(records: List<BloodPressureRecord>) {
        // Uses the date type selected at call time; throws if binding is null or the fragment is
        // detached.
        ChartHelper.updateLineChart(
            fragment.binding!!.lineChart,
            fragment.requireContext(),
            fragment.binding!!.dateIndicator.getCurrentDateType(),
            records
        )
    }
}
