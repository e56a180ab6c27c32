/*
 * Lists the history page's states as tinted chips and keeps one of them selected by position.
 * Whenever the selection changes, by a tap or by updateFilter, it hands that state's readings to
 * listener.
 */
package app.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding
import app.health.utils.getSugarStateName
import app.sugar.SugarTag
import app.sugar.SugarValue

/**
 * The history page's states, one row each. The selected state's readings go to listener, which
 * draws them in the chart.
 */
class SugarTagAdapter(private val context: Context) :
    ListAdapter<SugarTag, SugarTagAdapter.TagHolder>(TagDiff()) {
    var listener: (List<SugarValue>) -> Unit = {}
    /**
     * An index into currentList, not a tag, so it stays on the same position when a new list is
     * submitted; -1 highlights no row.
     */
    private var selected = -1

    class TagHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
        TagHolder(TitleBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val view = holder.binding.root
        view.text = getSugarStateName(context, getItem(position).tag)
        val isSelected = position == selected
        /**
         * The selected row is dark text on yellow; the others are white on a faint translucent
         * white.
         */
        view.setTextColor(if (isSelected) Color.parseColor("#FF272B3F") else Color.WHITE)
        view.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(if (isSelected) "#FFFFD200" else "#0FFFFFFF"))
        /**
         * Reads the position at click time, since the holder may have moved after binding; a row
         * being removed gives -1, which select drops.
         */
        view.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    /** Selects the state with the most readings, the first of them on a tie. */
    fun updateFilter() {
        // For list sizes [3, 5, 5] this selects index 1; an empty list selects nothing and leaves
        // listener uncalled.
        if (itemCount > 0) select(currentList.indices.maxBy { currentList[it].dataList.size })
    }

    private fun select(position: Int) {
        if (position !in 0 until itemCount) return
        selected = position
        // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged()
        listener(getItem(position).dataList)
    }

    class TagDiff : DiffUtil.ItemCallback<SugarTag>() {
        override fun areItemsTheSame(oldItem: SugarTag, newItem: SugarTag) = oldItem.tag == newItem.tag
        override fun areContentsTheSame(oldItem: SugarTag, newItem: SugarTag) = oldItem == newItem
    }
}
