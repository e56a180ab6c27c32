/*
 * Keeps three parts of the BMI tracker fragment's views in step with stored data: the
 * latest-record view, the target-weight view and the progress view. `start` launches three
 * independent coroutines in the given scope. Each one wraps its work in the fragment's `a` call
 * and then collects a flow into a collector that writes view text. `flowOn(Dispatchers.IO)` moves
 * only the upstream reading onto IO, so each `emit` still runs in the collecting context where the
 * views are written. Empty, negative or missing inputs return early and leave the views as they
 * were.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BMIRecordDao
import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.lifecycle.a
import app.health.utils.BmiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.core.tasks.FloatPrefStateFlow
import app.core.tasks.StartWeightIdFlow
import prefs.getCommonStore2
import prefs.getString

internal class TrackViewCoroutine(
    private val scope: CoroutineScope,
    private val fragment: BMITrackerFragment,
) {
    /**
     * Each `launch` is separate, so a slow record lookup in one collection does not hold up the
     * other two.
     */
    fun start() {
        scope.launch { LatestRecordLifecycleCoroutine(fragment).run() }
        scope.launch { TargetWeightLifecycleCoroutine(fragment).run() }
        scope.launch { RecordsLifecycleCoroutine(fragment).run() }
    }

    private class LatestRecordLifecycleCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            fragment.a {
                LatestRecordCoroutine(fragment).run()
            }
        }
    }

    private class LatestRecordCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            // The record id comes from the common store's data and is resolved through the DAO in
            // the collector, not inside the flow.
            StartWeightIdFlow(
                fragment.requireContext()
                    .getCommonStore2()
                    .data,
            )
                .flowOn(Dispatchers.IO)
                .collect(LatestRecordCollector(fragment))
        }
    }

    private class LatestRecordCollector(
        private val fragment: BMITrackerFragment,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            updateRecordText(value)
        }

        /**
         * A negative id, or an id with no stored record, returns before any view is touched.
         */
        private suspend fun updateRecordText(recordId: Int) {
            if (recordId < 0) {
                return
            }
            // The repository's dao is cast to `BMIRecordDao`, so this lookup depends on the
            // repository holding that DAO type.
            val record = (fragment.getViewModel()
                .recordRepository
                .dao as BMIRecordDao)
                .getRecordById(recordId)
                ?: return
            val latestView = fragment.binding.latestView
            // The value text is the formatted weight, one space, then the unit string, both taken
            // from `BmiUtils` for this context.
            latestView.valueText = "${BmiUtils.formatWeight(fragment.requireContext(), record.weight)} ${BmiUtils.weightUnit(fragment.requireContext())}"
            // The pattern gives month and day without zero padding, then 24-hour time, all in the
            // device's default locale.
            fragment.binding.latestView.dateText = SimpleDateFormat(
                "M-d, HH:mm",
                Locale.getDefault(),
            ).format(Date(record.recordTime))
        }
    }

    private class TargetWeightLifecycleCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            fragment.a {
                TargetWeightCoroutine(fragment).run()
            }
        }
    }

    private class TargetWeightCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            // The target weight is read as a float preference under "KEY_TARGET_WEIGHT" from the
            // same common store as the record id.
            FloatPrefStateFlow(
                fragment.requireContext()
                    .getCommonStore2()
                    .data,
                "KEY_TARGET_WEIGHT",
            )
                .flowOn(Dispatchers.IO)
                .collect(TargetWeightCollector(fragment))
        }
    }

    private class TargetWeightCollector(
        private val fragment: BMITrackerFragment,
    ) : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            updateTargetText(value)
        }

        private suspend fun updateTargetText(targetWeight: Float) {
            // Negative or NaN targets are not shown
            if (!(targetWeight >= 0f)) {
                return
            }
            val targetView = fragment.binding.targetView
            targetView.valueText = "${BmiUtils.formatWeight(fragment.requireContext(), targetWeight)} ${BmiUtils.weightUnit(fragment.requireContext())}"
        }
    }

    private class RecordsLifecycleCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            fragment.a {
                RecordsCoroutine(fragment).run()
            }
        }
    }

    private class RecordsCoroutine(
        private val fragment: BMITrackerFragment,
    ) {
        suspend fun run() {
            // A new list is rendered on every emission of the view model's records flow.
            fragment.getViewModel()
                .records
                .flowOn(Dispatchers.IO)
                .collect(RecordsCollector(fragment))
        }
    }

    private class RecordsCollector(
        private val fragment: BMITrackerFragment,
    ) : FlowCollector<List<BMIRecord>?> {
        override suspend fun emit(value: List<BMIRecord>?) {
            updateRecordsList(value)
        }

        private suspend fun updateRecordsList(records: List<BMIRecord>?) {
            // A null or empty list returns before any view is touched.
            if (records.isNullOrEmpty()) {
                return
            }
            // The first element is used as the latest record, so this relies on the order of the
            // records list.
            val latestRecord = records.first()
            fragment.binding.progressView.dateText = SimpleDateFormat(
                "M-d, HH:mm",
                Locale.getDefault(),
            ).format(Date(latestRecord.recordTime))
            val progressView = fragment.binding.progressView
            progressView.valueText = "${BmiUtils.formatWeight(fragment.requireContext(), latestRecord.weight)} ${BmiUtils.weightUnit(fragment.requireContext())}"
            // The target is read here each time the records list emits, so a change to the target
            // alone does not redraw the difference.
            val targetWeight = getString(fragment.requireContext(), "KEY_TARGET_WEIGHT")
            // Negative or NaN targets leave the difference unset
            if (!(targetWeight >= 0f)) {
                return
            }
            // For latest 72.5 and target 70, the difference is 2.5, which goes to `increaseText`.
            // For latest 68 and target 70, it is -2, and `abs` writes 2 to `decreaseText`. A
            // difference of exactly zero also takes the decrease branch.
            val difference = latestRecord.weight - targetWeight
            if (difference <= 0f) {
                fragment.binding.progressView.decreaseText = BmiUtils.formatWeight(fragment.requireContext(), abs(difference))
            } else {
                fragment.binding.progressView.increaseText = BmiUtils.formatWeight(fragment.requireContext(), difference)
            }
        }
    }
}
