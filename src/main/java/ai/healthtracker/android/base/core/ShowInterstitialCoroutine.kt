package ai.healthtracker.android.base.core

import ads.InterstitialHolder
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.AdLoadingDialog
import kotlinx.coroutines.delay

class ShowInterstitialCoroutine(
    private val activity: AppCompatActivity,
    private val onResult: ((Int) -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onFailed: (() -> Unit)?
) {
    suspend operator fun invoke() {
        val loadingDialog = AdLoadingDialog()
        val manager = activity.supportFragmentManager
        // A failure to show the dialog is ignored, so the ad is still attempted.
        runCatching {
            loadingDialog.show(manager, loadingDialog.dialogTag)
        }
        // Keep the loading dialog on screen briefly before the ad appears
        delay(1500L)
        runCatching {
            loadingDialog.dismiss()
        }
        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "INT_SHOWN")
        // The callbacks live on the shared holder, so each call replaces those set by the previous
        // one. They must be assigned before showAd so they are in place when the ad reports back.
        InterstitialHolder.showCallback = { onResult?.invoke(1) }
        // This action requests a fresh ad before reporting failure through onFailed.
        InterstitialHolder.showAction = {
            InterstitialHolder.loader.load(activity)
            onFailed?.invoke()
        }
        InterstitialHolder.dismissCallback = { onDismiss?.invoke() }
        // With no interstitial held, nothing is shown and the caller goes on through onFailed.
        InterstitialHolder.interstitialAd?.show(activity) ?: onFailed?.invoke()
    }
}
