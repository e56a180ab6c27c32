package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import w7.RouteNavigator

/**
 * GUIDE_TIPS_BS is cleared before /sugar/main is opened.
 */
suspend fun sugarGuide(fragment: HomeFragment) {
    val context = fragment.requireContext()
    saveBoolean(context, "GUIDE_TIPS_BS", false)
    RouteNavigator.getInstance().build("/sugar/main").navigation()
}
