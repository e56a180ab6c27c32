/*
 * Back-press handler that disables itself, logs the WT_REC_RT analytics event, then calls
 * navigateBack with any thrown exception swallowed.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.weight.NewBMIRecordFragment
import androidx.activity.OnBackPressedCallback

class NewBMIRecordBackCallback(val weight: NewBMIRecordFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        AnalyticsTracker.instance.logEvent("WT_REC_RT")
        runCatching {
            weight.navigateBack()
        }
    }
}
