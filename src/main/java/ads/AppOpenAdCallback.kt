package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands the splash ad's events on to the hooks SplashAct sets on AppOpenAdManager.
 */
class AppOpenAdCallback : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppOpenAdManager.onShowStart?.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        AppOpenAdManager.onShowEnd?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppOpenAdManager.onShowFail?.invoke()
    }
}
