package ai.healthtracker.android.base.activity

import ads.InterstitialHolder
import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.ShowInterstitialCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * A screen that may put an interstitial ad before a step: a loaded one is shown and the step runs
 * when it closes; with none loaded (the ad services are stand-ins that have no ad), another is
 * requested and the step runs at once.
 */
open class AdActivity : BaseActivity() {

    fun showAd(tag: String, onDone: () -> Unit) {
        if (InterstitialHolder.interstitialAd == null) {
            AdManager.loadInterstitial(this)
            onDone()
            return
        }
        lifecycleScope.launch {
            ShowInterstitialCoroutine(this@AdActivity, null, onDone, onDone).invoke()
        }
    }

    fun showAdAndRun(tag: String, onDone: () -> Unit) = showAd(tag, onDone)

    fun navigateTo(tag: String, onDone: () -> Unit) = showAd(tag, onDone)

    fun interruptWithAd(tag: String, onDone: () -> Unit) = showAd(tag, onDone)
}
