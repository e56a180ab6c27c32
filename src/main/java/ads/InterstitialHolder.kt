package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The one interstitial the app keeps loaded, and the callbacks of the screen that shows it
 * (set by ShowInterstitialCoroutine before each show).
 */
object InterstitialHolder {
    var interstitialAd: InterstitialAd? = null
    var showCallback: (() -> Unit)? = null
    var showAction: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    val loader = Loader

    object Loader {
        fun load(activity: Activity) {
            if (interstitialAd != null) return
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                interstitialAd = null
                                showCallback?.invoke()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd = null
                                showAction?.invoke()
                            }

                            override fun onAdDismissedFullScreenContent() {
                                dismissCallback?.invoke()
                            }
                        }
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }
}
