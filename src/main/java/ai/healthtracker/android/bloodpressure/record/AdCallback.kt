/*
 * When the dialog closes, marks the ad as no longer showing but dismissed, and, only if the host
 * activity is an AdActivity, shows the "bp" ad with AdDismissAction as its follow-up.
 */
package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.activity.AdActivity
import app.core.tasks.AppContextHolder
import app.dialog2.DialogListener
import app.bloodpressure.state.BloodPressureAction

class AdCallback(
    private val fragment: NewRecordFragment,
    private val state: BloodPressureAction
) : DialogListener {
    override fun onDismiss() {
        AppContextHolder.isAdShowing = false
        AppContextHolder.isAdDismissed = true
        val adActivity = fragment.activity as? AdActivity
        if (adActivity != null) {
            adActivity.showAd("bp", AdDismissAction(fragment, state))
        }
    }

    override fun onStart() {
    }
}
