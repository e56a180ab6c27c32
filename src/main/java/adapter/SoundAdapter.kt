package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import sounds.SoundData

/** The sound list: section headers and sound cards, in the order of items. */
class SoundAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class Item {
        data class Header(@StringRes val title: Int) : Item()
        data class SoundItem(val sound: SoundData) : Item()
    }

    val items: MutableList<Item> = mutableListOf()

    var itemClickListener: ((SoundData) -> Unit)? = null

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
    }

    class SoundHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val title: TextView = view.findViewById(R.id.tv_title)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is Item.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            HeaderHolder(inflater.inflate(R.layout.item_sound_header, parent, false))
        } else {
            SoundHolder(inflater.inflate(R.layout.item_sound, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Item.Header -> (holder as HeaderHolder).title.setText(item.title)
            is Item.SoundItem -> with(holder as SoundHolder) {
                icon.setImageResource(item.sound.iconRes)
                title.text = item.sound.title
                itemView.setOnClickListener { itemClickListener?.invoke(item.sound) }
            }
        }
    }
}
