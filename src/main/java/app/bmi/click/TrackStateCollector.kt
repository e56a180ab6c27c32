/*
 * Renders the weight-tracking card of BMIFragment from each emitted triple of start-record id,
 * target weight and record list. The start record is loaded from the DAO by id, the first list
 * entry supplies the shown weight and time, and the target fills its own view; negative values
 * mean "not set". The action button then offers adding a target or a weight, or, when all three
 * weights are positive, shows progress from the start weight toward the target.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.weight.BMIFragment
import android.graphics.Color
import android.view.View
import app.health.utils.BmiUtils
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

internal class TrackStateCollector(private val fragment: BMIFragment) :
    FlowCollector<Triple<Int, Float, List<BMIRecord>>> {
    override suspend fun emit(value: Triple<Int, Float, List<BMIRecord>>) =
        emitTrackState(value)

    private suspend fun emitTrackState(state: Triple<Int, Float, List<BMIRecord>>) {
        val recordId = state.first
        val targetWeight = state.second
        val records = state.third
        // Nothing is updated when the fragment's binding is null.
        fragment.binding?.run {
            val context = fragment.requireContext()
            startDataView.valueText = "${context.getString(R.string.value_empty)}${BmiUtils.getWeightLabel(context)}"
            // Stays -1 unless the start record is found, which later selects the add-weight button
            // and skips the progress block.
            var currentWeightValue = -1F
            if (recordId >= 0) {
                val record = fragment.viewModel.repository.dao.getRecordById(recordId)
                if (record != null) {
                    currentWeightValue = record.weight
                    startDataView.valueText = "${BmiUtils.formatWeight(context, record.weight)} ${BmiUtils.getWeightLabel(context)}"
                    startDataView.dateText =
                        SimpleDateFormat(
                            "M-d, HH:mm", Locale.getDefault()
                        ).format(Date(record.recordTime))
                }
            }
            // The first entry of the list is the one shown; an empty list shows the empty marker
            // and hides the time.
            val lastRecord = records.firstOrNull()
            labelText.text = BmiUtils.getWeightLabel(context)
            if (lastRecord == null) {
                weightText.text = context.getString(R.string.value_empty)
                timeText.visibility = View.INVISIBLE
            } else {
                weightText.text = BmiUtils.formatWeight(context, lastRecord.weight)
                timeText.visibility = View.VISIBLE
                timeText.text = SimpleDateFormat(
                    "MMM d, HH:mm", Locale.getDefault()
                ).format(Date(lastRecord.recordTime))
            }

            // Written as a negated >= so that NaN, like a negative value, shows the empty marker.
            if (!(targetWeight >= 0)) targetDataView.valueText = context.getString(R.string.value_empty) + BmiUtils.getWeightLabel(
                context
            ) else targetDataView.valueText =
                BmiUtils.formatWeight(context, targetWeight) + " " + BmiUtils.getWeightLabel(
                    context
                )

            // No else branch: with both a target and a start weight present, the button is left to
            // the progress block below and, if that block is skipped, keeps whatever it showed
            // before.
            when {
                targetWeight < 0 -> {
                    actionButton.setTextColor(Color.parseColor("#FFFFD200"))
                    actionButton.text = fragment.getString(R.string.add_target)
                    actionButton.setOnClickListener(BmiRecordClickListener(fragment, 1))
                }
                currentWeightValue < 0 -> {
                    actionButton.setTextColor(Color.parseColor("#FFFFD200"))
                    actionButton.text = fragment.getString(R.string.add_weight)
                    actionButton.setOnClickListener(BmiLaunchClickListener(fragment, 1))
                }
            }

            val firstWeight = lastRecord?.weight ?: -1F
            if (currentWeightValue > 0 && targetWeight > 0 && firstWeight > 0) {
                // Progress only counts while the latest weight lies between the start and the target
                if (currentWeightValue < targetWeight && currentWeightValue < firstWeight || currentWeightValue > targetWeight && currentWeightValue > firstWeight) {
                    val weightChange = firstWeight - currentWeightValue
                    // Example: start 80, target 70, first entry 75 gives change -5 and progress -5
                    // / -10 = 0.5, so the bar shows 50 and the label reports 5 achieved.
                    val progress = weightChange / (targetWeight - currentWeightValue)
                    progressBar.progress = (progress * 100).toInt()
                    actionButton.setTextColor(Color.WHITE)
                    actionButton.text = fragment.getString(
                        R.string.achieved, "${BmiUtils.formatWeight(context, abs(weightChange))}${
                            BmiUtils.getWeightLabel(context)
                        }", "${(progress * 100).toInt()}"
                    )
                } else {
                    // Outside that range the bar resets to 0 and the label reports zero change.
                    progressBar.progress = 0
                    actionButton.setTextColor(Color.WHITE)
                    actionButton.text = fragment.getString(
                        R.string.achieved, "${BmiUtils.formatWeight(context, 0F)}${
                            BmiUtils.getWeightLabel(context)
                        }", "0"
                    )
                }
            }
        }
    }
}
