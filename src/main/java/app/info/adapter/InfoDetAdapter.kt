/*
 * Shows the paragraphs of one article detail as rows, each with an optional title, subtitle and
 * body text plus a divider. A resource id of 0 marks a part as absent and hides its view; any
 * other id is resolved to a string through the activity and shown.
 */
package app.info.adapter

import ai.healthtracker.android.bloodpressure.info.InfoDetAct
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.InfoDetChildBean
import blood.heartrate.bloodsugar.blood.R

class InfoDetAdapter(
    private val context: InfoDetAct,
    private val infoList: List<InfoDetChildBean>
) :
    RecyclerView.Adapter<InfoDetAdapter.InfoDetViewHolder>() {

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: InfoDetViewHolder, position: Int) {
        val info = infoList[position]
        val itemContext = context
        with(info) {
            // 标题
            if (titleRes == 0) {
                holder.titleView.visibility = View.GONE
            } else {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = itemContext.getString(titleRes)
            }

            // 副标题
            if (secTitleRes == 0) {
                holder.secTitleView.visibility = View.GONE
            } else {
                holder.secTitleView.visibility = View.VISIBLE
                holder.secTitleView.text = itemContext.getString(secTitleRes)
            }

            // 内容
            if (contentRes == 0) {
                holder.contentView.visibility = View.GONE
            } else {
                holder.contentView.visibility = View.VISIBLE
                holder.contentView.text = itemContext.getString(contentRes)
            }

            // 下划线
            holder.underlineView.visibility = if (isEnd) View.GONE else View.VISIBLE
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoDetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_info_det, parent, false)
        return InfoDetViewHolder(view)
    }

    class InfoDetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val secTitleView: TextView = itemView.findViewById(R.id.sec_title)
        val contentView: TextView = itemView.findViewById(R.id.item_content)
        val underlineView: View = itemView.findViewById(R.id.item_underline)
    }
}
