package trackerinfo

import ai.healthtracker.android.bloodpressure.view.BSTrackerInfo
import android.content.Context
import android.view.LayoutInflater
import blood.heartrate.bloodsugar.blood.R
import databinding.TrackerInfoBinding

/** Inflates tracker_info into the BSTrackerInfo view and binds it; the view's lazy binding. */
class TrackerInfoBinder(private val context: Context, private val info: BSTrackerInfo) : () -> TrackerInfoBinding {
    override fun invoke(): TrackerInfoBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.tracker_info, info, false)
        info.addView(view)
        return TrackerInfoBinding.bind(view)
    }
}
