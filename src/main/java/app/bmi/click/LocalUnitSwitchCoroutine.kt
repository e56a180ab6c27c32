package app.bmi.click

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.weight.NewBMIRecordFragment
import app.core.tasks.saveInt

private inline suspend fun NewBMIRecordFragment.localUnitSwitch(isMetric: Boolean) {
    AnalyticsTracker.getInstance().logEvent("WT_UNIT_SWT")
    // Metric is stored as 2 and imperial as 1 under weight_unit.
    val newUnit = if (isMetric) 2 else 1
    val ctx = requireContext()
    saveInt(ctx, "weight_unit", newUnit)
    // Rebuilds the ruler in the newly chosen unit, starting from 70.
    if (isMetric) {
        NewBMIRecordFragment.setupKgRuler(this, 70)
    } else {
        NewBMIRecordFragment.setupLbsRuler(this, 70)
    }
}
