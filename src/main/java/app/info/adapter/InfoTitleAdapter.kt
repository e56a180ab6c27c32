/*
 * Binds a list of info entries into rows inflated from item_info_title, each with a rounded icon
 * and a caption from a string resource. Clicking a row passes the entry's infoType and infoDetType
 * to onItemClick. Icons load through RoundedImageLoader and are cleared with Glide when a row is
 * recycled, so a reused view does not keep the old image.
 */
package app.info.adapter

import ai.healthtracker.android.bloodpressure.info.InfoTitleAct
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.InfoHomeContentBean
import app.health.utils.dpToPx
import app.sugar.RoundedImageLoader
import blood.heartrate.bloodsugar.blood.R
import com.bumptech.glide.Glide

/**
 * Shows the info entries; a click reports the entry's category and article types, not the row
 * position.
 */
class InfoTitleAdapter(
    context: InfoTitleAct,
    private val infoList: List<InfoHomeContentBean>,
) : RecyclerView.Adapter<InfoTitleAdapter.ItemViewHolder>() {
    /**
     * The activity is kept only as a Context, which is used for strings, pixel conversion and
     * Glide.
     */
    private val context: Context = context
    var onItemClick: ((Int, Int) -> Unit)? = null

    override fun getItemCount() = infoList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(context) {
            val itemData = infoList[position]
            // The handler is captured at bind time, so setting onItemClick later only reaches rows
            // bound after that, and a null handler makes clicks do nothing.
            val itemClick = onItemClick
            // The last argument is a 4 dp corner radius converted to whole pixels.
            RoundedImageLoader.load(
                holder.icon,
                this,
                itemData.imageRes,
                dpToPx(4f).toInt()
            )
            // contentRes is a string resource id, resolved with the adapter's context.
            holder.content.text = getString(itemData.contentRes)
            holder.container.setOnClickListener {
                itemClick?.invoke(itemData.infoType, itemData.infoDetType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_title, parent, false)
        )
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        // This cancels any pending load and clears the shown image before the holder is reused for
        // another entry.
        Glide.with(context).clear(holder.icon)
    }

    /**
     * Looks up the icon, caption and clickable container once per inflated row.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_icon)
        val content: TextView = itemView.findViewById(R.id.item_content)
        val container: View = itemView.findViewById(R.id.item_cl)
    }
}
