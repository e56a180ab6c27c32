package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Logs the yindao heart click and launches the heart guide-tips sequence. */
class HeartGuideClickListener(
    private val fragment: HomeFragment,
) : (Int) -> Unit {

    /**
     * The clicked id is ignored. The coroutine is cancelled when the fragment's lifecycle scope is
     * destroyed.
     */
    override fun invoke(id: Int) {
        AnalyticsTracker.getInstance().logEvent("YINDAO_HEART_CLK")
        // Launch the heart guide-tips coroutine with the fragment as owner/context.
        fragment.lifecycleScope.launch { heartGuide(fragment) }
    }
}
