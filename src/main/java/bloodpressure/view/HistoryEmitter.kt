/*
 * Rebuilds the rows of summaryBar from each emitted list of blood pressure records. For each
 * record it builds a RecordItemView holding the readings, a title from the classified level, a
 * note from the record's tag and a level color. It adds the view to summaryBar and attaches a
 * RecordClickListener. When every row is added, it posts a TaskRunnable with a shared IntRef and
 * the list of views, so that task runs on a later pass of the UI thread's message queue, after the
 * additions.
 */
package bloodpressure.view

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import android.widget.LinearLayout
import app.dialog2.RecordClickListener
import app.health.utils.BloodPressureLevel
import app.health.utils.BloodPressureUtils
import app.bloodpressure.getBpTagName
import app.health.utils.dpToPx
import app.medicine.ui.TaskRunnable
import bloodpressure.ui.binding.RecordItemView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryEmitter(private val fragment: BloodPressureFragment) : FlowCollector<List<BloodPressureRecord>> {
    override suspend fun emit(value: List<BloodPressureRecord>) {
        // An empty list skips all work, so the rows from the previous emission stay on screen.
        if (value.isNotEmpty()) {
            // The old rows are cleared first, so each non-empty emission replaces the list instead
            // of appending to it.
            fragment.binding!!.summaryBar.removeAllViews()
            // 交给 post 任务使用的共享状态
            val recordBarRef = Ref.IntRef()
            // This holds the views in the same order as the rows added to summaryBar, for the
            // posted task.
            val itemViews = mutableListOf<RecordItemView>()
            value.forEach { record ->
                val itemView = RecordItemView(fragment.requireContext()).apply {
                    // 设置布局参数（宽占满，高 wrap_content，底部间距 8dp）
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 8dp bottom margin is converted to pixels, and toInt drops any
                        // fraction.
                        setMargins(0, 0, 0, dpToPx(8f).toInt())
                    }
                    systolic = record.systolic
                    diastolic = record.diastolic
                    timestamp = record.timestamp
                    val levelValue = BloodPressureUtils.classify(record.systolic, record.diastolic)
                    val levelContent = BloodPressureUtils.getLevelContent(levelValue)
                    note = getBpTagName(fragment.requireContext(), record.tag)
                    title = fragment.getString(levelContent.titleRes)
                    /**
                     * Only the NORMAL level gets normalColor; every other level gets highColor.
                     */
                    if (levelValue == BloodPressureLevel.NORMAL) fragment.normalColor.also {
                        levelColor = it
                    } else fragment.highColor.also { levelColor = it }
                }
                fragment.binding!!.summaryBar.addView(itemView)
                itemViews.add(itemView)
                itemView.setOnClickListener(RecordClickListener(3, fragment, record))
            }
            fragment.binding!!.summaryBar.post(TaskRunnable(1, recordBarRef, itemViews))
        }
    }
}
