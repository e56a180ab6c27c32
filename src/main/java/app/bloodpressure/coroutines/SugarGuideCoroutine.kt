/*
 * Clears the saved GUIDE_TIPS_BS flag, then opens the /sugar/main route with no extras.
 */
package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import com.alibaba.android.arouter.launcher.ARouter

suspend fun sugarGuide(fragment: HomeFragment) {
    val context = fragment.requireContext()
    saveBoolean(context, "GUIDE_TIPS_BS", false)
    ARouter.getInstance().build("/sugar/main").navigation()
}
