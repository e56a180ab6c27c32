/*
 * Supplies a back-press handler for the heart-rate guide screen; each invoke returns a new enabled
 * OnBackPressedCallback that reads the fragment's arguments and view model only when back is
 * pressed.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import androidx.activity.OnBackPressedCallback

class GuideBackCallbackFactory(private val fragment: HeartRateGuideFragment) : () -> OnBackPressedCallback {

    override fun invoke(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ActivityRegistry.flag) {
                    AnalyticsTracker.getInstance().logEvent("GUIDE_RT_CLK")
                }
                // A missing arguments bundle or an absent key both count as false, so the step
                // still moves to 7.
                if (fragment.arguments?.getBoolean("KEY_IS_SHOW_SKIP", false) != true) {
                    AnalyticsTracker.getInstance().logEvent("HR_GUIDE_RT")
                    fragment.viewModel.setStep(7)
                }
            }
        }
    }

}
