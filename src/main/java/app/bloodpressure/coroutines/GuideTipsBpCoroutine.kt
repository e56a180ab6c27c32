package app.bloodpressure.coroutines

import app.core.tasks.saveBoolean
import w7.a_2

class GuideTipsBpCoroutine(private val fragment: HomeFragment) {
    suspend fun run() {
        val fragment = fragment
        // The flag is cleared before navigating, so the BP guide won't show again.
        saveBoolean(fragment.requireContext(), "GUIDE_TIPS_BP", false)
        a_2.b()
        a_2.a("/press/main").navigation()
    }
}
