/*
 * Lists recommended articles; each row shows an image and a title string from an
 * InfoHomeContentBean. A tap on a row goes through a DialogClickListener built with 1, the item
 * handler read at bind time, and the bean.
 */
package app.info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.InfoHomeContentBean
import app.sugar.load
import blood.heartrate.bloodsugar.blood.R

class InfoOtherAdapter(
    private val context: AppCompatActivity,
    private val items: List<InfoHomeContentBean>
) :
    RecyclerView.Adapter<InfoOtherAdapter.InfoOtherViewHolder>() {

    var onItemClick: ((Int, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InfoOtherViewHolder, position: Int) {
        val info = items[position]
        val itemContext = context
        // The handler is read at bind time, so one assigned after a row is bound reaches that row
        // only when it is rebound.
        val click = onItemClick
        with(info) {
            holder.iconView.load(itemContext, imageRes)
            holder.contentView.text = itemContext.getString(contentRes)
            holder.clView.setOnClickListener(DialogClickListener(1,click,info))
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoOtherViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_info_other, parent, false)
        return InfoOtherViewHolder(view)
    }

    class InfoOtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.item_icon)
        val contentView: TextView = itemView.findViewById(R.id.item_content)
        val clView: View = itemView.findViewById(R.id.item_cl)

        companion object {
            const val stable = 0
        }
    }
}
