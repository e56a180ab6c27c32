/*
 * Picks the first screen of the heart-rate flow from stored guide flags and launch options, then
 * may offer a notification permission prompt. The splash guide is shown once. The home guide is
 * shown once for launches from home. Otherwise isGoGuide chooses between the guide and the meter.
 * ActivityRegistry.flag is computed before any key is saved, so the prompt depends on the splash
 * value read at entry.
 */
package app.heartrate.flow

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import ai.healthtracker.android.heartrate.HeartRateActivity
import app.dialog2.NotifPermDialog
import app.heartrate.HeartRateMeterFragment
import app.health.utils.isNotificationAllowed
import app.core.tasks.AppContextHolder
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean

class InitFragmentCoroutine(private val activity: HeartRateActivity) {
    suspend fun run() {
        // The notification prompt is only offered on the first guided launch that did not come from home
        getBoolean(
            activity,
            "HEART_RATE_GUIDE_SPLASH",
            true
        ).also { ActivityRegistry.flag = it && !activity.isFromHome }
        // The key still holds the value read above, because it is only saved as false inside this
        // branch.
        if (getBoolean(
                activity,
                "HEART_RATE_GUIDE_SPLASH",
                true
            )
        ) {
            saveBoolean(activity, "HEART_RATE_GUIDE_SPLASH", false)
            activity.viewModel.isGuideShown = true
            HeartRateActivity.showSkipFragment(activity, true)
        } else if (activity.isFromHome && getBoolean(
                activity,
                "HEART_RATE_GUIDE_HOME",
                true
            )
        ) {
            // Reached only after the splash guide has been consumed; clearing this key sends later
            // launches from home to the final branch.
            saveBoolean(activity, "HEART_RATE_GUIDE_HOME", false)
            activity.viewModel.isGuideShown = false
            HeartRateActivity.showSkipFragment(activity, false)
        } else {
            if (activity.isGoGuide) {
                activity.viewModel.isGuideShown = true
                HeartRateActivity.showSkipFragment(activity, false)
            } else {
                activity.viewModel.isGuideShown = false
                activity.replaceFragment(HeartRateMeterFragment())
            }
        }
        // hasGuide is only raised here, not lowered, so one guided launch leaves it true.
        if (activity.viewModel.isGuideShown) AppContextHolder.hasGuide = true
        if (ActivityRegistry.flag && !isNotificationAllowed(activity)) {
            with(NotifPermDialog()) {
                AnalyticsTracker.instance.logEvent("OWN_NOTI_POP")
                val fragmentManager = this@InitFragmentCoroutine.activity.supportFragmentManager
                // An exception from show is swallowed by runCatching; the listeners below are
                // assigned either way.
                runCatching { show(fragmentManager, dialogTag) }
                onCloseListener = { runCatching { dismiss() } }
                // Confirming dismisses the dialog first and then hands off to the activity's
                // permission launcher.
                onConfirmListener = {
                    AnalyticsTracker.instance.logEvent("OWN_NOTI_ALLOW")
                    runCatching { dismiss() }
                    this@InitFragmentCoroutine.activity.permissionLauncher.launch(0)
                }
                onDismissListener = { AnalyticsTracker.instance.logEvent("OWN_NOTI_CLOSE") }
            }
        }
    }
}
