package app.click

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.view.View
import app.heartrate.HeartRateMeterFragment

/**
 * The close button of the meter's guide bar: leaves the measurement (step 7). [type] is the case
 * of the merged listener this stood for; the meter always passes 17.
 */
class ClickMeasurement(private val fragment: HeartRateMeterFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsTracker.instance.logEvent("HR_MEA_SKIP")
        fragment.viewModel.setStep(7)
        if (ActivityRegistry.flag) {
            AnalyticsTracker.instance.logEvent("GUIDE_MEA_SKIP")
        }
    }
}
