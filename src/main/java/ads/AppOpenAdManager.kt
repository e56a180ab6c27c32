package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Holds the app-open ad the splash shows. loaded is true once a load has ended either way; an ad
 * counts only within four hours of its load.
 */
object AppOpenAdManager {
    var ad: AppOpenAd? = null
    var loaded: Boolean = false
    var loadTime: Long = 0
    private var loading = false

    var onShowStart: (() -> Unit)? = null
    var onShowEnd: (() -> Unit)? = null
    var onShowFail: (() -> Unit)? = null
    var onShowSkip: (() -> Unit)? = null

    fun initialize(ctx: Context) {
        if (loading || isAvailable()) return
        loading = true
        loaded = false
        AppOpenAd.load(ctx, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    AppOpenAdManager.ad = ad
                    loadTime = Date().time
                    loading = false
                    loaded = true
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                    loaded = true
                }
            })
    }

    fun isAvailable(): Boolean = ad != null && Date().time - loadTime < 3600000L * 4
}
