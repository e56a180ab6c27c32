package app.clicks

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeartRateItemBinding
import app.binding2.ItemHomeBinding
import app.binding2.ItemHomeHorNorBinding
import app.extensions.getTempUnit
import app.health.utils.formatOneDecimal
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Renders a fixed list of home cards. Each entry's viewType picks the holder, and compact only
 * reaches the big-card click listener.
 */
class HomeAdapter(mAct: Context, private val homeList: List<HomeItem?>
            , private val compact:Boolean = false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext: Context = mAct
    /**
     * Views are inflated from the application context, while the strings used for the empty checks
     * come from mContext.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mAct.applicationContext)
    /**
     * Read only when a holder is created, so assign it before the list first lays out. Later
     * assignments don't reach existing holders.
     */
    var onItemClick: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // A null entry reports type 0, which is the big-card type, and onBindViewHolder binds
        // nothing for it.
        return homeList[position]?.viewType ?: 0
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: HomeViewHolder
        // Unknown view types fall back to the big-card layout.
        when(viewType){
            HomeBigItem.TYPE_BIG->{
                holder = BigItemHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_home, parent, false
                    ), compact, onItemClick
                )
            }
            HomeHorNorItem.TYPE_HOR_NOR->{
                holder = HorNorHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_home_hor_nor, parent, false
                    ),onItemClick
                )
            }
            MedicationItem.TYPE_MEDICATION->{
                holder = MedicationHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_home_medication, parent, false
                    ),onItemClick
                )
            }
            else->{
                holder = BigItemHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_home, parent, false
                    ), compact, onItemClick
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as HomeViewHolder
        // An item is bound only when its class matches the holder class. Any other pairing leaves
        // the holder untouched.
        when(val it = homeList[position]){
            is HomeBigItem->{
                if(holderItem is BigItemHolder){
                    bindBig(mContext,holderItem,it)
                }
            }
            is HomeHorNorItem->{
                if(holderItem is HorNorHolder){
                    bindHorNor(mContext,holderItem,it)
                }
            }
            is MedicationItem->{
                if(holderItem is MedicationHolder){
                    bindMedication(holderItem,it)
                }
            }
        }

    }

    private fun bindMedication(it: MedicationHolder, item: MedicationItem) {
        val b = it.binding
        if(item.showPlaceholder){
            b.ivEmpty.visibility = View.VISIBLE
            b.llContent.visibility = View.GONE
            b.tvTitle.text = item.title
            b.tvHint.text = item.value
            b.tvAdd.text = item.hint
        }else{
            b.ivEmpty.visibility = View.GONE
            b.llContent.visibility = View.VISIBLE
            // Pulses the heart between 0.9 and full scale, one cycle per 1000 ms, repeating
            // without end.
            val scaleX = ObjectAnimator.ofFloat(b.ivHeart, "scaleX", 0.9f, 1f, 0.9f)
            val scaleY = ObjectAnimator.ofFloat(b.ivHeart, "scaleY", 0.9f, 1f, 0.9f)
            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatCount = ObjectAnimator.INFINITE

            scaleX.duration = 1000
            scaleY.duration = 1000

            scaleX.start()
            scaleY.start()
        }
    }

    private fun bindBig(mContext: Context, holderItem: BigItemHolder, it:HomeBigItem){
        val ctx = mContext
        val b = holderItem.binding
        holderItem.item = it
        b.tvTitle.setText(it.title)
        val unit = it.dataUnit ?: ""
        b.tvData.text = it.data
        b.tvDataUnit.text = unit
        if(it.needDiff){
            // A missing lastDiff counts as no change: the arrow is hidden and dataState is shown.
            // Otherwise the text drops the sign and the arrow carries it, so -2 shows the decrease
            // arrow beside the magnitude and unit.
            val diff = it.lastDiff ?: 0F
            if(diff == 0F){
                b.ivDataState.visibility = View.GONE
                b.tvDataState.text = it.dataState
            }else if(diff > 0){
                b.ivDataState.visibility = View.VISIBLE
                b.ivDataState.setImageResource(R.drawable.ic_home_item_state_increase)
                b.tvDataState.text = abs(diff).formatOneDecimal() + " " + unit
            }else{
                b.ivDataState.visibility = View.VISIBLE
                b.ivDataState.setImageResource(R.drawable.ic_home_item_state_decrease)
                b.tvDataState.text = abs(diff).formatOneDecimal() + " " + unit
            }
        }else{
            b.ivDataState.visibility = View.GONE
            b.tvDataState.text = it.dataState
        }

        it.timeDiff?.let { td->
            b.tvDataTime.visibility = View.VISIBLE
            b.tvDataTime.text = td
            b.clDataTime.visibility = View.VISIBLE
        } ?: let{
            b.tvDataTime.visibility = View.GONE
            b.clDataTime.visibility = View.GONE
        }
        // The empty state is detected by comparing against the value_empty string, so data must
        // hold exactly that text. INVISIBLE keeps the value block's space in the layout.
        if(it.data == ctx.getString(R.string.value_empty)){
            b.clDataEmpty.visibility = View.VISIBLE
            b.clDataNoEmpty.visibility = View.INVISIBLE
        }else{
            b.clDataEmpty.visibility = View.GONE
            b.clDataNoEmpty.visibility = View.VISIBLE
            b.tvData.setTextColor(Color.parseColor("#FFFFD200"))
        }
        b.ivBg.setImageResource(it.bgIcon)
    }

    private fun bindHorNor(mContext: Context, holderItem: HorNorHolder, it:HomeHorNorItem){
        // the temperature unit is loaded by a suspend call, so the binding runs on the main scope
        MainScope().launch {
            val ctx = mContext
            val b = holderItem.binding
            // The launch dispatches to the main thread later, so item and views update after
            // onBindViewHolder returns. A click before then sees the previous item or null.
            holderItem.item = it
            // A null value never equals the empty string, so it gets the filled styling.
            if(it.value == b.root.context.getString(R.string.value_empty)){
                b.tvDataValue.setTextColor(Color.parseColor("#66FFFFFF"))
                b.unitPlaceholder.visibility = View.VISIBLE
            }else{
                b.tvDataValue.setTextColor(Color.parseColor("#FFFFD200"))
                b.unitPlaceholder.visibility = View.GONE
            }
            b.tvDataValue.text = it.value
            b.tvDataUnit.text = getTempUnit(b.root.context)
            // 0 means no icon, and Glide is not called.
            if(it.iconRes != 0){
                val context: Context? = b.iv1.context
                if(context != null){
                    val weatherIcon = b.iv1
                    Glide.with(context)
                        .load(it.iconRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .m()
                        .into(weatherIcon)
                }
            }
            b.tvDataLabel.text = it.label
            // An empty label hides the sub-label and shows the item title in its place.
            if(it.label == ctx.getString(R.string.value_empty)){
                b.tvDataLabel.setTextColor(Color.parseColor("#66FFFFFF"))
                b.tvDataSubLabel.visibility = View.GONE
                b.tvItemTitle.visibility = View.VISIBLE
            }else{
                b.tvDataLabel.setTextColor(Color.parseColor("#FFFFD200"))
                b.tvDataSubLabel.visibility = View.VISIBLE
                // An empty subtitle leaves the sub-label's existing text unchanged.
                if(!it.subtitle.isEmpty()){
                    b.tvDataSubLabel.text = it.subtitle
                }
                b.tvItemTitle.visibility = View.GONE
            }
        }
    }

    class BigItemHolder(val binding: ItemHomeBinding, compact: Boolean, onItemClick: () -> Unit): HomeViewHolder(binding.root){
        var item: HomeBigItem? = null
        init{
            binding.setClickListener(BigItemClickListener(this,compact,onItemClick))
        }
    }

    class HorNorHolder(val binding: ItemHomeHorNorBinding, onItemClick: () -> Unit): HomeViewHolder(binding.root){
        var item: HomeHorNorItem? = null
        companion object {
            const val TYPE_HOR_NOR = 0
        }
        init{
            binding.setClickListener(HorNorClickListener(this))
            // Clicks are ignored until the first bind has set item. An empty value routes to
            // weatherPath, otherwise to waterPath.
            binding.setItemClickListener {
                val dItem = item
                if(dItem != null){
                    if(dItem.value == binding.root.context.getString(R.string.value_empty)){
                        ARouter.getInstance().build(dItem.weatherPath).navigation(binding.root.context)
                    }else{
                        ARouter.getInstance().build(dItem.waterPath).navigation(binding.root.context)
                    }
                }

            }

        }
    }

    class MedicationHolder(val binding: HeartRateItemBinding,onItemClick: () -> Unit): HomeViewHolder(binding.root){
        init{
            binding.setClickListener(MedicationClickListener(0))
        }
    }

    /**
     * Common base so onBindViewHolder can cast any holder this adapter creates.
     */
    abstract class HomeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
