/*
 * Shows a list of InfoBean entries as rows, each with an icon and a title string, inflated from
 * item_info_title. Binding loads the icon through the loadImage extension and sets the title from
 * a string resource. A tap on a row passes the bean's defType and type, in that order, to the
 * adapter's onItemClick. When a row is recycled, its Glide image request is cleared.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import com.bumptech.glide.Glide
import image.loadImage
import app.core.tasks.InfoBean
import app.health.utils.dpToPx

class InfoResultAdapter(private val context: Context,
                        private val infoList: List<InfoBean>
) : RecyclerView.Adapter<InfoResultAdapter.MyViewHolder>(){
    /**
     * Looks up the row's views once per inflated view; bindData then only fills them in.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val tv: TextView = itemView.findViewById(R.id.item_content)
        val iv: ImageView = itemView.findViewById(R.id.item_icon)
        private val itemCl: View = itemView.findViewById(R.id.item_cl)

        fun bindData(context: Context,
                     data: InfoBean,
                     onItemClick: ((Int, Int) -> Unit)?,
                     position: Int,
                     count: Int
        ) {

            // The third argument is 4dp converted to pixels with dpToPx, truncated to an Int.
            iv.loadImage(context, data.imgRes, 4f.dpToPx().toInt())
            tv.text = context.getString(data.titleRes)
            // The listener keeps the callback passed in at bind time, so replacing onItemClick
            // later only affects rows bound after the change.
            itemCl.setOnClickListener {
                onItemClick?.invoke(data.defType, data.type)
            }
        }
    }


    /**
     * 记录项目的点击事件
     */
    var onItemClick: ((Int, Int) ->Unit)? = null

    /**
     * The list is fixed at construction, so the row count never changes.
     */
    override fun getItemCount(): Int = infoList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(
            context,
            infoList[position],
            onItemClick,
            position,
            infoList.size
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_title, parent, false))
    }

    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the ImageView's request stops an earlier load from landing on this holder after
        // it is reused for another position.
        Glide.with(context).clear(holder.iv)
    }
}
