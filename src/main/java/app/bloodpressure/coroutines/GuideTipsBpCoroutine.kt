/*
 * Saves GUIDE_TIPS_BP as false, so the home guide stops offering that tip, then navigates to the
 * /press/main route.
 */
package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import com.alibaba.android.arouter.launcher.ARouter

class GuideTipsBpCoroutine(private val fragment: HomeFragment) {
    suspend fun run() {
        val fragment = fragment
        saveBoolean(fragment.requireContext(), "GUIDE_TIPS_BP", false)
        ARouter.getInstance()
        ARouter.getInstance().build("/press/main").navigation()
    }
}
