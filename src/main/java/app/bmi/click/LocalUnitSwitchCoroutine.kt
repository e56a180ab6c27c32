/*
 * Handles a weight unit switch on the record screen: it logs an analytics event, saves the new
 * unit under weight_unit and rebuilds the weight ruler in that unit, starting at 70.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.weight.NewBMIRecordFragment
import app.core.tasks.saveInt
import kotlinx.coroutines.CoroutineScope

/** The unit switch of the record screen, launched by NewBmiRecordCheckedListener with its new state. */
class LocalUnitSwitchCoroutine(
    private val isMetric: Boolean,
    private val fragment: NewBMIRecordFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.localUnitSwitch(isMetric)
}

private inline suspend fun NewBMIRecordFragment.localUnitSwitch(isMetric: Boolean) {
    AnalyticsTracker.getInstance().logEvent("WT_UNIT_SWT")
    // Metric is stored as 2 and imperial as 1.
    val newUnit = if (isMetric) 2 else 1
    val ctx = requireContext()
    saveInt(ctx, "weight_unit", newUnit)
    if (isMetric) {
        setupKgRuler(70f)
    } else {
        setupLbsRuler(70f)
    }
}
