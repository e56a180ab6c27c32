/*
 * Wires the result dialog's callbacks. Starting the dialog logs a page event. Dismissing it clears
 * the pending flag, marks a report as shown, plays an ad and then swaps in the result fragment.
 */
package app.heartrate.flow

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.HeartRateActivity
import app.dialog2.DialogListener
import app.heartrate.HeartRateResultFragment
import app.core.tasks.AppContextHolder

class HeartRateSheetListener(private val activity: HeartRateActivity) : DialogListener {
    override fun onDismiss() {
        AppContextHolder.isPending = false
        AppContextHolder.isReportShown = true
        with(activity) {
            showAd("bpm") {
                // The report flag is reset only when showAd calls this callback, so it stays set
                // until then.
                AppContextHolder.isReportShown = false
                activity.replaceFragment(HeartRateResultFragment())
            }
        }
    }

    override fun onStart() {
        AnalyticsTracker.instance.logEvent("HR_COM_PAGE")
    }
}
