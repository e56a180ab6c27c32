package ai.healthtracker.android.base.activity

/**
 * A screen that may put an interstitial ad before a step. The ad services are stand-ins that have
 * no ad to show, so the step runs at once.
 */
open class AdActivity : BaseActivity() {

    fun showAd(tag: String, onDone: () -> Unit) {
        onDone()
    }

    fun showAdAndRun(tag: String, onDone: () -> Unit) = showAd(tag, onDone)

    fun navigateTo(tag: String, onDone: () -> Unit) = showAd(tag, onDone)

    fun interruptWithAd(tag: String, onDone: () -> Unit) = showAd(tag, onDone)
}
