/*
 * Binds a list of BMI records into RecyclerView rows that show weight in the chosen unit, the
 * record time, the BMI state and value, and a line tinted by state. Each holder inflates its row
 * once. On each bind, a main-thread coroutine reads the unit setting, converts the weight and
 * computes BMI from the adapter's fixed height. It then wires the row click to onItemClick with
 * the bound record.
 */
package app.weight.history

import ai.healthtracker.android.base.core.data.BMIRecord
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
import blood.heartrate.bloodsugar.blood.R
import app.health.view.RecordTimeFormats
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.health.utils.BmiUtils.KG_PER_LB
import app.health.utils.BmiUtils.formatNumber
import app.health.utils.BmiUtils.getBmiColor
import app.health.utils.BmiUtils.getBmiState
import app.health.utils.BmiUtils.getBmiStateName
import app.health.utils.BmiUtils.getIntValue
import app.health.utils.BmiUtils.getUnitName
import app.health.utils.BmiUtils.roundTo
import java.util.Date

class HistoryAdapter(
    private val context: Context,
    private val items: List<BMIRecord>,
    private val heightCm: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a row is clicked, so replacing it later also affects rows that are already bound.
     */
    var onItemClick: (BMIRecord) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val bmiRecord = items[position]
        // All row fields are set inside a coroutine on the main dispatcher rather than directly in
        // this call.
        MainScope().launch {
            // 2 shows kilograms, anything else pounds
            val displayUnit = getIntValue(context)
            if (displayUnit == 2) {
                viewHolder.weightText.text = formatNumber(roundTo(bmiRecord.weight, 1))
                viewHolder.weightUnitText.text = context.getString(getUnitName(2))
            } else {
                // Stored weight is in kilograms, the same value used for BMI below; dividing by
                // KG_PER_LB converts it to pounds, shown as a whole number.
                viewHolder.weightText.text = formatNumber(roundTo(bmiRecord.weight / KG_PER_LB, 0))
                viewHolder.weightUnitText.text = context.getString(getUnitName(1))
            }
            viewHolder.timeText.text = RecordTimeFormats.recordTimeFormat.format(Date(bmiRecord.recordTime))
            
            // 计算 BMI
            val bmi = if (heightCm > 0) {
                // Height is converted to meters and squared: 70 kg at 175 cm gives 70 / (1.75 ×
                // 1.75) ≈ 22.857, shown as 22.9.
                bmiRecord.weight / ((heightCm / 100) * (heightCm / 100))
            } else {
                -1f
            }
            
            // 根据 BMI 值设置状态和颜色
            if (bmi > 0) {
                // getBmiState maps the value to a category that picks both the label and the line
                // color.
                viewHolder.bmiStateText.text = context.getString(getBmiStateName(getBmiState(bmi)))
                val bmiColor = context.getColor(getBmiColor(getBmiState(bmi)))
                ViewCompat.setBackgroundTintList(viewHolder.lineView, ColorStateList.valueOf(bmiColor))
                // The BMI, rounded to one decimal, fills the bmi_history_text format string.
                val bmiText = context.getString(R.string.bmi_history_text, formatNumber(roundTo(bmi, 1)))
                viewHolder.bmiValueText.text = bmiText
            } else {
                // A zero or negative height yields -1, so the state and value show dashes and the
                // line uses the normal color.
                viewHolder.bmiStateText.text = "--"
                val normalColor = context.getColor(R.color.bmi_normal)
                ViewCompat.setBackgroundTintList(viewHolder.lineView, ColorStateList.valueOf(normalColor))
                val bmiText = context.getString(R.string.bmi_history_text, "--")
                viewHolder.bmiValueText.text = bmiText
            }

            // Set again on every bind, so a reused holder calls back with the record at its
            // current position.
            viewHolder.itemLayout.setOnClickListener {
                onItemClick(bmiRecord)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_bmi_history_item_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! lookups make holder creation fail if the layout lacks any of these ids.
         */
        val weightText: TextView = itemView.findViewById(R.id.weight_tv)!!
        val weightUnitText: TextView = itemView.findViewById(R.id.weight_unit_tv)!!
        val lineView: View = itemView.findViewById(R.id.line_view)!!
        val bmiStateText: TextView = itemView.findViewById(R.id.bmi_state_tv)!!
        val bmiValueText: TextView = itemView.findViewById(R.id.bmi_value_tv)!!
        val timeText: TextView = itemView.findViewById(R.id.time_tv)!!
        val itemLayout: LinearLayout = itemView.findViewById(R.id.ll_item)!!

        init {
            // Every row gets the rect_12 background, tinted white with alpha 0x0F so it is nearly
            // transparent.
            itemView.setBackgroundResource(R.drawable.rect_12)
            itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0FFFFFFF")))
        }
    }
}
