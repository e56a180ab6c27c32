/*
 * Binds each InfoHomeBean to a card row: a header with an icon, a title and a background tint
 * taken from the bean's color, plus three sub-entries drawn from the bean's list. When a row is
 * bound, the click handlers are copied from the adapter's properties. They are then passed,
 * together with the bean, to listener objects on the header's more view and on each sub-entry
 * section. Thumbnail images are loaded through the load helper on bind and released through clear
 * when the holder is recycled.
 */
package app.info.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.InfoHomeBean
import app.health.utils.dpToPx
import app.sugar.clear
import app.sugar.load
import blood.heartrate.bloodsugar.blood.R

class HomeInfoAdapter(
    private val context: AppCompatActivity,
    private val items: List<InfoHomeBean>
) :
    RecyclerView.Adapter<HomeInfoAdapter.HomeInfoViewHolder>() {

    /**
     * Defaults to the shared no-op handler, so it never holds null, unlike onSubClick, which may
     * stay unset.
     */
    var onTitleClick: (Int) -> Unit = NoOpIntHandler
    var onSubClick: ((Int, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Both handlers are read once here. Assigning a new onTitleClick or onSubClick after a row is
     * bound reaches that row only on its next bind.
     */
    override fun onBindViewHolder(holder: HomeInfoViewHolder, position: Int) {
        val info = items[position]
        val itemContext = context
        val titleClick = onTitleClick
        val subClick = onSubClick
        with(info) {
            holder.iconView.setImageResource(titleImageRes)

            holder.contentView.text = itemContext.getString(titleRes)
            ViewCompat.setBackgroundTintList(holder.titleLayout, ColorStateList.valueOf(color))
            holder.moreView.setOnClickListener(DialogClickListener(0,titleClick,info))

            // Only indexes 0 to 2 are read, so each bean's list must hold at least three entries
            // or indexing throws; any further entries are not shown.
            val contentList = list
            // toInt drops the fraction of the pixel value, so a 10.5 px result becomes a 10 px
            // corner radius.
            val radius = dpToPx(4.0f).toInt()

            holder.icon1View.load(itemContext, contentList[0].imageRes, cornerRadius = radius)
            holder.content1View.text = itemContext.getString(contentList[0].contentRes)
            holder.icon2View.load(itemContext, contentList[1].imageRes, cornerRadius = radius)
            holder.content2View.text = itemContext.getString(contentList[1].contentRes)
            holder.icon3View.load(itemContext, contentList[2].imageRes, cornerRadius = radius)
            holder.content3View.text = itemContext.getString(contentList[2].contentRes)

            // Visibility is set in both branches because a recycled holder may still carry the
            // badge state of the previous bean.
            holder.hot1View.visibility = if (contentList[0].isHot) View.VISIBLE else View.GONE
            holder.hot2View.visibility = if (contentList[1].isHot) View.VISIBLE else View.GONE
            holder.hot3View.visibility = if (contentList[2].isHot) View.VISIBLE else View.GONE

            // Each section gets its own listener object, built from the same captured sub handler,
            // the whole content list and the bean.
            holder.section1Layout.setOnClickListener(FirstItemClickListener(subClick,contentList,info))
            holder.section2Layout.setOnClickListener(SecondItemClickListener(subClick,contentList,info))
            holder.section3Layout.setOnClickListener(ListItemClickListener(0,subClick,contentList,info))
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_info, parent, false)
        return HomeInfoViewHolder(view)
    }

    class HomeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.item_icon)
        val titleLayout: ConstraintLayout = itemView.findViewById(R.id.cl_title)
        val contentView: TextView = itemView.findViewById(R.id.item_content)

        val icon1View: ImageView = itemView.findViewById(R.id.item_icon_1)
        val content1View: TextView = itemView.findViewById(R.id.item_content_1)
        val icon2View: ImageView = itemView.findViewById(R.id.item_icon_2)
        val content2View: TextView = itemView.findViewById(R.id.item_content_2)
        val icon3View: ImageView = itemView.findViewById(R.id.item_icon_3)
        val content3View: TextView = itemView.findViewById(R.id.item_content_3)

        val section1Layout: ConstraintLayout = itemView.findViewById(R.id.cl_content_1)
        val section2Layout: ConstraintLayout = itemView.findViewById(R.id.cl_content_2)
        val section3Layout: ConstraintLayout = itemView.findViewById(R.id.cl_content_3)

        val hot1View: ImageView = itemView.findViewById(R.id.iv_hot_1)
        val hot2View: ImageView = itemView.findViewById(R.id.iv_hot_2)
        val hot3View: ImageView = itemView.findViewById(R.id.iv_hot_3)

        val moreView: TextView = itemView.findViewById(R.id.view_more)
    }

    /**
     * Only the three thumbnails loaded through load are cleared; the header icon is set directly
     * with setImageResource and left as is.
     */
    override fun onViewRecycled(holder: HomeInfoViewHolder) {
        super.onViewRecycled(holder)
        clear(context, holder.icon1View)
        clear(context, holder.icon2View)
        clear(context, holder.icon3View)
    }
}
