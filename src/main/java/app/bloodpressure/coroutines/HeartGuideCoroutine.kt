package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import w7.RouteNavigator

/**
 * GUIDE_TIPS_HR is cleared first, then /heart/main opens with IS_FROM_HOME set.
 */
suspend fun heartGuide(fragment: HomeFragment) {
    val context = fragment.requireContext()
    saveBoolean(context, "GUIDE_TIPS_HR", false)
    RouteNavigator.getInstance().build("/heart/main")
        .withBoolean("IS_FROM_HOME", true)
        .navigation()
}
