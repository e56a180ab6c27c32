package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Logs the yindao blood click and launches the blood guide tips sequence. */
class BloodGuideClickListener(
    private val fragment: HomeFragment,
) : (Int) -> Unit {

    /**
     * The clicked id is ignored. The coroutine is cancelled when the fragment's lifecycle scope is
     * destroyed.
     */
    override fun invoke(id: Int) {
        AnalyticsTracker.getInstance().logEvent("YINDAO_BLOOD_CLK")
        // Launch the blood guide-tips coroutine with the fragment as owner/context.
        fragment.lifecycleScope.launch { GuideTipsBpCoroutine(fragment).run() }
    }
}
