/*
 * Shows a list of blood-sugar readings in a RecyclerView. onCreateViewHolder inflates each row,
 * and onBindViewHolder hands the reading at that position and the current click handler to the
 * holder. The holder fills in the value, unit, tag, status and time, and tints the divider by the
 * reading's class. The click handler does nothing until setOnItemClickListener replaces it.
 */
package app.sugar

import ai.healthtracker.android.base.core.data.SugarBean
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.classifySugar
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarColor
import app.health.utils.getSugarStateName
import app.health.utils.getSugarTag
import app.health.utils.getSugarUnitValue
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SugarHistoryAdapter(
    private val context: Context,
    private val items: List<SugarBean>
) : RecyclerView.Adapter<SugarHistoryAdapter.MyViewHolder>() {

    /**
     * It is read at bind time, so rows bound earlier keep the listener they were given.
     */
    private var onItemClick: (SugarBean) -> Unit = {}

    fun setOnItemClickListener(listener: (SugarBean) -> Unit) {
        onItemClick = listener
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById<View>(R.id.tv_value) as TextView
        val unitView: TextView = itemView.findViewById<View>(R.id.tv_unit) as TextView
        val stateView: TextView = itemView.findViewById<View>(R.id.tv_state) as TextView
        val statusView: TextView = itemView.findViewById<View>(R.id.tv_status) as TextView
        val timeView: TextView = itemView.findViewById<View>(R.id.tv_time) as TextView
        val root: View = itemView
        val divider: View = itemView.findViewById<View>(R.id.v_line) as View

        /**
         * Each call starts a new coroutine on the main dispatcher, and the class from
         * classifySugar on value and status picks both the tag and the divider color.
         */
        fun bindData(context: Context, data: SugarBean, listener: (SugarBean) -> Unit) {
            // 在主线程协程中计算显示内容并更新界面
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val sugar = data.sugar
                val status = data.status
                val sugarType = classifySugar(sugar, status)
                val color = getSugarColor(context, sugarType)
                // The raw value passes through formatSugar with the context and is then shown with
                // one decimal.
                valueView.text = formatOneDecimal(formatSugar(context, sugar))
                stateView.text = getSugarTag(context, sugarType)
                unitView.text = getSugarUnitValue(context)
                statusView.text = getSugarStateName(context, status)
                val time = data.reportTime
                // HH is the 24-hour clock, so a reading at 14:05 on 3 March shows as 03-03 14:05.
                val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                timeView.text = sdf.format(time)
                ViewCompat.setBackgroundTintList(divider, ColorStateList.valueOf(color))
                // A rebound holder replaces its click listener, so a click reports the reading
                // last bound to this row.
                root.setOnClickListener { listener(data) }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sugar_history, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position stays below getItemCount, which is items.size.
        val item = items[position]
        holder.bindData(context, item, onItemClick)
    }

    override fun getItemCount(): Int = items.size
}
