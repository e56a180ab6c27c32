/*
 * Shows blood pressure records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * the row layout and wraps it in HistoryViewHolder. onBindViewHolder casts the holder and passes
 * the record, the adapter's click callback and the two tint colours to bind. bind fills the row's
 * text, classifies the reading to choose its title and line tint, and sets the row's click
 * listener. The callback is read at bind time, so it should be set before rows are bound.
 */
package app.bloodpressure.ui

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.BloodPressureLevel
import app.health.utils.BloodPressureUtils
import app.health.utils.DateFormats
import app.bloodpressure.getBpTagName
import blood.heartrate.bloodsugar.blood.R
import java.util.Date

class BpHistoryAdapter(
    private val context: Context,
    _list: List<BloodPressureRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the caller's list itself rather than a copy, so getItemCount and binding see later
     * changes to it, but rows only redraw once the adapter is notified.
     */
    private val records = _list

    /**
     * Defaults to a no-op so tapping a row does nothing until a callback is set. Each row keeps
     * the value it had when bound, so a new callback reaches only rows bound after the change.
     */
    var onItemClick: (BloodPressureRecord) -> Unit = EmptyRecordCallback

    // 正常血压的线条颜色
    private val systolicColor = Color.parseColor("#FF1EB850")

    // 其他血压等级的线条颜色
    private val diastolicColor = Color.parseColor("#FFEA424A")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout gets its layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_history_item_view, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder and no
        // other view type is returned.
        val vh = holder as HistoryViewHolder
        val record = records[position]
        vh.bind(context, onItemClick, record, systolicColor, diastolicColor)
    }

    override fun getItemCount() = records.size

    companion object {
        const val VIEW_TYPE_NORMAL = 0
    }

    // ViewHolder 内部类
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookups run once per holder, and recycled rows reuse them in bind.
         */
        val systolicTv: TextView = itemView.findViewById(R.id.systolic_tv)
        val diastolicTv: TextView = itemView.findViewById(R.id.diastolic_tv)
        val timeTv: TextView = itemView.findViewById(R.id.time_tv)
        val noteTv: TextView = itemView.findViewById(R.id.note_tv)
        val titleTv: TextView = itemView.findViewById(R.id.title_tv)
        val lineView: View = itemView.findViewById(R.id.line_view)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.ll_item)

        fun bind(
            context: Context,
            onItemClick: (BloodPressureRecord) -> Unit,
            data: BloodPressureRecord,
            systolicColor: Int,
            diastolicColor: Int
        ) {
            // 数值
            systolicTv.text = data.systolic.toString()
            diastolicTv.text = data.diastolic.toString()

            // 时间
            timeTv.text = DateFormats.dateFormat.format(Date(data.timestamp))

            // The level decides both the title resource from getLevelContent and the line tint
            // below.
            val info = BloodPressureUtils.classify(data.systolic, data.diastolic)
            val content = BloodPressureUtils.getLevelContent(info)

            noteTv.text = getBpTagName(this@BpHistoryAdapter.context, data.tag)

            titleTv.text = context.getString(content.titleRes)

            // The line colour follows the level, not the reading: systolicColor for NORMAL
            // only and diastolicColor for every other level.
            if (info == BloodPressureLevel.NORMAL) {
                ViewCompat.setBackgroundTintList(lineView, ColorStateList.valueOf(systolicColor))
            } else {
                ViewCompat.setBackgroundTintList(lineView, ColorStateList.valueOf(diastolicColor))
            }

            // The listener is set again on every bind, so a recycled row reports the record it
            // currently shows.
            itemLayout.setOnClickListener {
                onItemClick(data)
            }
        }
    }
}
