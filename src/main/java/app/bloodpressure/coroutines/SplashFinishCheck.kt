package app.bloodpressure.coroutines

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.bloodpressure.BaseApp
import ai.healthtracker.android.bloodpressure.SplashAct

class SplashFinishCheck(private val activity: SplashAct) : () -> Unit {
    override fun invoke() {
        // go on to main only when no screen other than the splash is open
        val hasUnfinishedActivity = (BaseApp.instance ?: BaseApp()).startedActivities.filterIsInstance<BaseActivity>().any { it !is SplashAct }
        // Another screen is already open, so the splash closes and reveals it instead of opening
        // main again.
        if (hasUnfinishedActivity) {
            activity.finish()
            return
        }
        activity.goToMain()
    }
}
