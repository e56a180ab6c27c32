/*
 * Clears the saved GUIDE_TIPS_HR flag, then opens the /heart/main route with IS_FROM_HOME set to
 * true.
 */
package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import com.alibaba.android.arouter.launcher.ARouter

suspend fun heartGuide(fragment: HomeFragment) {
    val context = fragment.requireContext()
    saveBoolean(context, "GUIDE_TIPS_HR", false)
    ARouter.getInstance().build("/heart/main")
        .withBoolean("IS_FROM_HOME", true)
        .navigation()
}
