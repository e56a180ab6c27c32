/*
 * Logs the RES_DONE_CLK event, then starts the result flow for the held result fragment.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker

/**
 * Done按钮点击函数对象
 */
class DoneClickAction(private val resultFragment: HeartRateResultFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.getInstance().logEvent("RES_DONE_CLK")
        HeartRateResultFragment.startResultFlow(resultFragment)
    }
}
