/*
 * Turns a list of home rows into RecyclerView cards of three kinds: large metric cards, a two-cell
 * card with a temperature reading and a label, and a medication card. getItemViewType reads each
 * row's viewType, and onCreateViewHolder inflates the matching layout with data binding and wires
 * its click handlers once per holder. onBindViewHolder then dispatches on the row's class to a
 * bind method that fills the views. Null rows and unknown view types fall back to the large card
 * layout, and a null row binds nothing. onItemClick must be assigned before holders are created,
 * since each holder captures its value at that point.
 */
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
import ai.healthtracker.android.base.core.AnalyticsTracker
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
 * compact is only forwarded to each large card's click listener; homeList is read by position and
 * never changed here.
 */
class HomeAdapter(mAct: Context, private val homeList: List<HomeItem?>
            , private val compact:Boolean = false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext: Context = mAct
    private val inflater: LayoutInflater = LayoutInflater.from(mAct.applicationContext)
    /**
     * Read when a holder is created, so replacing it later does not reach holders that already
     * exist.
     */
    var onItemClick: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // A null row reports 0, which equals HomeBigItem.TYPE_BIG, so it gets a large card.
        return homeList[position]?.viewType ?: 0
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: HomeViewHolder
        // Types are 0 for large, 1 for two-cell and 2 for medication; any other value also
        // inflates the large card.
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
        // The cast holds because onCreateViewHolder only returns HomeViewHolder subclasses; each
        // branch also checks the holder class, so a row whose type and holder disagree is left
        // unbound.
        val holderItem = holder as HomeViewHolder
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
            null->{}
        }

    }

    /**
     * Placeholder rows show title, value and hint as plain text; other rows show the content
     * layout with a pulsing try-now label.
     */
    private fun bindMedication(it: MedicationHolder, item: MedicationItem) {
        val b = it.binding
        // A card bound again stops the pulse of its last binding first.
        it.pulse.forEach { animator -> animator.cancel() }
        if(item.showPlaceholder){
            b.layoutHas.visibility = View.VISIBLE
            b.layoutContent.visibility = View.GONE
            b.textState.text = item.title
            b.textTime.text = item.value
            b.textValue.text = item.hint
        }else{
            b.layoutHas.visibility = View.GONE
            b.layoutContent.visibility = View.VISIBLE
            // Each axis goes 0.9 to 1 to 0.9 in 1000 ms and repeats without end, so the pair is
            // kept in pulse to be cancelled on the next bind.
            val scaleX = ObjectAnimator.ofFloat(b.textTryNow, "scaleX", 0.9f, 1f, 0.9f)
            val scaleY = ObjectAnimator.ofFloat(b.textTryNow, "scaleY", 0.9f, 1f, 0.9f)
            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatCount = ObjectAnimator.INFINITE

            scaleX.duration = 1000
            scaleY.duration = 1000

            scaleX.start()
            scaleY.start()
            it.pulse = listOf(scaleX, scaleY)
        }
    }

    /**
     * Stores the row in holderItem.item, then fills value, unit, state line, time and background.
     */
    private fun bindBig(mContext: Context, holderItem: BigItemHolder, it:HomeBigItem){
        val ctx = mContext
        val b = holderItem.binding
        holderItem.item = it
        b.tvTitle.setText(it.title)
        val unit = it.dataUnit ?: ""
        b.tvValue.text = it.data
        b.tvValueUnit.text = unit
        // With needDiff, lastDiff picks the state line: null or 0 shows dataState with no icon;
        // for example -2.35 with unit mmHg shows the decrease icon and formatOneDecimal(2.35)
        // followed by " mmHg".
        if(it.needDiff){
            val diff = it.lastDiff ?: 0F
            if(diff == 0F){
                b.ivState.visibility = View.GONE
                b.tvState.text = it.dataState
            }else if(diff > 0){
                b.ivState.visibility = View.VISIBLE
                b.ivState.setImageResource(R.drawable.ic_home_item_state_increase)
                b.tvState.text = formatOneDecimal(abs(diff)) + " " + unit
            }else{
                b.ivState.visibility = View.VISIBLE
                b.ivState.setImageResource(R.drawable.ic_home_item_state_decrease)
                b.tvState.text = formatOneDecimal(abs(diff)) + " " + unit
            }
        }else{
            b.ivState.visibility = View.GONE
            b.tvState.text = it.dataState
        }

        // The elvis branch runs only when timeDiff is null, hiding both the time and its divider.
        it.timeDiff?.let { td->
            b.tvTime.visibility = View.VISIBLE
            b.tvTime.text = td
            b.tvDiv.visibility = View.VISIBLE
        } ?: let{
            b.tvTime.visibility = View.GONE
            b.tvDiv.visibility = View.GONE
        }
        // A value equal to the value_empty string shows the shimmer; the unit goes INVISIBLE,
        // keeping its space, rather than GONE.
        if(it.data == ctx.getString(R.string.value_empty)){
            b.shimmerFrame.visibility = View.VISIBLE
            b.tvValueUnit.visibility = View.INVISIBLE
        }else{
            b.shimmerFrame.visibility = View.GONE
            b.tvValueUnit.visibility = View.VISIBLE
            b.tvValue.setTextColor(Color.parseColor("#FFFFD200"))
        }
        b.lottieBg.setImageResource(it.bgIcon)
    }

    /**
     * Each call starts its own MainScope coroutine, so the views are filled inside it rather than
     * before bindHorNor returns.
     */
    private fun bindHorNor(mContext: Context, holderItem: HorNorHolder, it:HomeHorNorItem){
        // the temperature unit is loaded by a suspend call, so the binding runs on the main scope
        MainScope().launch {
            val ctx = mContext
            val b = holderItem.binding
            holderItem.item = it
            // An empty reading gets dim text and the shimmer; any other gets the highlight colour
            // and no shimmer.
            if(it.value == b.root.context.getString(R.string.value_empty)){
                b.tvItem1.setTextColor(Color.parseColor("#66FFFFFF"))
                b.shimmerItem1.visibility = View.VISIBLE
            }else{
                b.tvItem1.setTextColor(Color.parseColor("#FFFFD200"))
                b.shimmerItem1.visibility = View.GONE
            }
            b.tvItem1.text = it.value
            b.tvUnitItem1.text = getTempUnit(b.root.context)
            // Glide loads the drawable only when iconRes is set; 0 leaves ivIcon untouched.
            if(it.iconRes != 0){
                val context: Context? = b.ivIcon.context
                if(context != null){
                    val weatherIcon = b.ivIcon
                    Glide.with(context)
                        .load(it.iconRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(weatherIcon)
                }
            }
            b.tvItem2.text = it.label
            if(it.label == ctx.getString(R.string.value_empty)){
                b.tvItem2.setTextColor(Color.parseColor("#66FFFFFF"))
                b.tvTips.visibility = View.GONE
                b.shimmerItem2.visibility = View.VISIBLE
            }else{
                b.tvItem2.setTextColor(Color.parseColor("#FFFFD200"))
                b.tvTips.visibility = View.VISIBLE
                // An empty subtitle leaves tvTips with the text it already has.
                if(!it.subtitle.isEmpty()){
                    b.tvTips.text = it.subtitle
                }
                b.shimmerItem2.visibility = View.GONE
            }
        }
    }

    /**
     * The click listener is set once here; item holds the row from the latest bindBig and is null
     * before the first bind.
     */
    class BigItemHolder(val binding: ItemHomeBinding, compact: Boolean, onItemClick: () -> Unit): HomeViewHolder(binding.root){
        var item: HomeBigItem? = null
        init{
            binding.setClickListener(BigItemClickListener(this,compact,onItemClick))
        }
    }

    /**
     * Installs a view click handler and a multi-click listener with index 0, both given this
     * holder.
     */
    class HorNorHolder(val binding: ItemHomeHorNorBinding, onItemClick: () -> Unit): HomeViewHolder(binding.root){
        var item: HomeHorNorItem? = null
        companion object {
            const val TYPE_HOR_NOR = 0
        }
        init{
            binding.setViewClickHandler(HorNorClickListener(this))
            // The temperature cell opens weatherPath.
            binding.setMultiClickListener(MultiClickListener(this, 0))

        }
    }

    class MedicationHolder(val binding: HeartRateItemBinding,onItemClick: () -> Unit): HomeViewHolder(binding.root){
        /**
         * Animators started by the latest bindMedication; empty until a non-placeholder row is
         * bound.
         */
        var pulse: List<ObjectAnimator> = emptyList()
        init{
            // The work of MedicationClickListener's case 0, which compiles only with the sugar
            // result screen its other case reads.
            binding.setClickListener {
                AnalyticsTracker.instance.logEvent("MAIN_MED_CLK")
                ARouter.getInstance().build("/medication/main").navigation()
            }
        }
    }

    /**
     * Common base so the adapter can cast any holder it created.
     */
    abstract class HomeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
