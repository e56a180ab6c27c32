/*
 * Custom FrameLayout that creates its binding once and exposes five text views through getters
 * that read that binding on every access.
 */
package ai.healthtracker.android.bloodpressure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import databinding.TrackerInfoBinding
import trackerinfo.TrackerInfoBinder

class BSTrackerInfo(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    private val binding: TrackerInfoBinding by lazy(TrackerInfoBinder(context, this))

    init {
        // Touching the lazy binding here creates it during construction, so child views exist
        // before any getter runs.
        binding
    }

    val compTv: TextView get() = binding.compTv

    val highestTv: TextView get() = binding.highestTv

    val highestUnitTv: TextView get() = binding.highestUnitTv

    val lowestTv: TextView get() = binding.lowestTv

    val lowestUnitTv: TextView get() = binding.lowestUnitTv
}
