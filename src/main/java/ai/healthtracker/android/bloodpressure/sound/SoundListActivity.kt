/*
 * Shows the available sounds in a two-column grid, split into two sections that each start with a
 * header row and hold the matching entries from SoundRepository. Opening the screen logs one
 * analytics event and going back logs a second one. Taps on sounds are handled by an
 * ItemClickListener, and the toolbar back button by a ToolbarClickListener.
 */
package ai.healthtracker.android.bloodpressure.sound

import adapter.SoundAdapter
import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import blood.heartrate.bloodsugar.blood.R
import databinding.SoundListBinding
import listener.ToolbarClickListener
import sounds.ItemClickListener
import sounds.SoundRepository
import sounds.SpanLookup

class SoundListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: SoundListBinding

    override fun onBackPressed() {
        super.onBackPressed()
        // This is logged after super.onBackPressed(), so the event is recorded even though the
        // activity has already started finishing.
        AnalyticsTracker.getInstance().logEvent("RM_PAGE_RT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance().logEvent("RM_PAGE")

        binding = SoundListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backBtn.setOnClickListener(ToolbarClickListener(this, 11))

        // The grid has two columns, and SpanLookup, given this activity, decides how many of them
        // each position fills.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = SpanLookup(this@SoundListActivity)
        }

        val sounds = SoundAdapter(applicationContext).apply {
            itemClickListener = ItemClickListener(this@SoundListActivity)
            // Natural sounds have type 0, meditation music has type 1
            val list = buildList {
                add(SoundAdapter.Item.Header(R.string.natural_sounds))
                // Sounds whose type is neither 0 nor 1 match neither filter, so they never appear
                // on this screen.
                addAll(SoundRepository.list.filter { it.type == 0 }.map {
                    SoundAdapter.Item.SoundItem(it)
                })
                add(SoundAdapter.Item.Header(R.string.meditation_music))
                addAll(SoundRepository.list.filter { it.type == 1 }.map {
                    SoundAdapter.Item.SoundItem(it)
                })
            }
            // Clearing first replaces whatever the adapter started with, so the list holds only
            // these rows, in this order, before the adapter is attached.
            items.clear()
            items.addAll(list)
        }
        binding.recyclerView.adapter = sounds
    }
}
