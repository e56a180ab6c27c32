/*
 * Shows one row per tag with its name and average reading, and tints rows whose item is selected.
 * The caller fills tags and sets onSelectionChanged. onCreateViewHolder builds a
 * LinearTextPairBinding by hand and throws if a child view is missing. A tap passes the tag's
 * records to the callback and redraws every row. This adapter never changes isSelected, so the
 * callback's owner has to update it for the highlight to move.
 */
package app.bloodpressure.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bloodpressure.BloodPressureData
import app.bloodpressure.getBpTagName
import blood.heartrate.bloodsugar.blood.R
import ui.binding.LinearTextPairBinding

class BpTagAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller. Rows reflect changes only after the adapter is notified.
     */
    val tags = ArrayList<BpTagItem>()
    var onSelectionChanged: ((List<BloodPressureData>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_bp_tag_item, parent, false)
        // Id reported when the lookup below fails
        var missingId = R.id.tag_tv
        val tagTv = ViewBindings.findChildViewById<TextView>(view, R.id.tag_tv)
        if (tagTv != null) {
            missingId = R.id.value_tv
            val valueTv = ViewBindings.findChildViewById<TextView>(view, R.id.value_tv)
            if (valueTv != null) {
                // The row root must be a LinearLayout, or the cast throws.
                val layout = view as LinearLayout
                return TagViewHolder(LinearTextPairBinding(layout, tagTv, valueTv))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TagViewHolder
        val item = tags[position]
        vh.binding.nameText.text = getBpTagName(context, item.tag)
        // Any average of 0 or less counts as no reading. For example, avgSystolic 0 shows "--",
        // while 120 and 80 show "120/80".
        vh.binding.valueText.text =
            if (item.avgSystolic > 0) "${item.avgSystolic}/${item.avgDiastolic}"
            else "--"
        if (item.isSelected) {
            ViewCompat.setBackgroundTintList(vh.binding.layout, ColorStateList.valueOf(Color.parseColor("#0FFFFFFF")))
        } else {
            ViewCompat.setBackgroundTintList(vh.binding.layout, ColorStateList.valueOf(Color.parseColor("#FF272B3F")))
        }
        // The callback is optional, and a null callback skips the call.
        vh.binding.layout.setOnClickListener {
            onSelectionChanged?.invoke(item.dataList)
            // Every row is redrawn so isSelected changes made inside the callback show on all
            // rows.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = tags.size

    companion object {
        const val viewType = 0
    }

    inner class TagViewHolder(val binding: LinearTextPairBinding): RecyclerView.ViewHolder(binding.layout)
}
