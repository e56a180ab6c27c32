package sounds

import adapter.SoundAdapter
import ai.healthtracker.android.bloodpressure.sound.SoundListActivity
import androidx.recyclerview.widget.GridLayoutManager

/** A section header takes the whole row of the two-column grid, a sound one column. */
class SpanLookup(private val activity: SoundListActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = activity.binding.recyclerView.adapter as SoundAdapter
        return if (adapter.items[position] is SoundAdapter.Item.Header) 2 else 1
    }
}
