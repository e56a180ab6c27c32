/*
 * Posts true to the activity model's openState each time the list's scroll state changes,
 * including when scrolling stops.
 */
package app.reminder

import ai.healthtracker.android.selfinfo.ReminderAct
import androidx.recyclerview.widget.RecyclerView

class ReminderScrollListener(private val activity: ReminderAct) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        activity.mModel.openState.setValue(true)
    }
}
