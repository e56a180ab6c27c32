package tasks

import app.core.tasks.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAd

/** Keeps a loaded native ad in NativeAdHolder until AdManager.showNative shows it. */
class NativeAdLoadedListener(private val slot: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdHolder.nativeAd = nativeAd
    }
}
