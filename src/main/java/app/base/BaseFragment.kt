package app.base

import ads.InterstitialHolder
import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.ShowInterstitialCoroutine
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

open class BaseFragment : Fragment() {

    /**
     * Shows a loaded interstitial over the host screen; nothing waits on it. With none loaded,
     * another is requested.
     */
    fun showAd() {
        val host = activity as? AppCompatActivity ?: return
        if (InterstitialHolder.interstitialAd == null) {
            AdManager.loadInterstitial(host)
            return
        }
        host.lifecycleScope.launch {
            ShowInterstitialCoroutine(host, null, null, null).invoke()
        }
    }
}
