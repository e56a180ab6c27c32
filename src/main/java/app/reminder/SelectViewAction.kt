/*
 * Tracks one scrollView; choosing a different view first scrolls the previous one back to 0,0.
 */
package app.reminder

import ai.healthtracker.android.selfinfo.ReminderAct
import android.view.View

class SelectViewAction(private val activity: ReminderAct) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.scrollView != view) {
            activity.scrollView?.scrollTo(0, 0)
            activity.scrollView = view
        }
    }
}
