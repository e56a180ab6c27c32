/*
 * Wraps the ad SDK in one object that starts it, preloads an interstitial, and fetches and shows a
 * single native ad. Native ads pass through the shared NativeAdHolder.nativeAd slot. loadNative
 * makes no request while that slot is filled. showNative binds the held ad into a TemplateView and
 * then empties the slot, so a load has to come between two shows. Every call except init logs an
 * event through AnalyticsTracker, which therefore needs its own init to have run first.
 */
package ai.healthtracker.android.base.core

import ads.InterstitialHolder
import android.app.Activity
import android.content.Context
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.core.tasks.AdLoadListener
import app.core.tasks.IntCallbackFunction
import app.core.tasks.NativeAdHolder
import tasks.NativeAdLoadedListener
import app.core.tasks.NullableUnitAction
import app.core.tasks.NullableUnitCallback
import app.core.tasks.initializeAdMob

object AdManager {
    /** Called at start by BaseApp and the splash: starts the Mobile Ads SDK. */
    fun init(context: Context) {
        initializeAdMob(context)
    }

    fun loadInterstitial(act: Activity) {
        // runCatching swallows any exception from the event log or the load, so a failed preload
        // never reaches the caller.
        runCatching {
            AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "InterReq")
            InterstitialHolder.loader.load(act)
        }
    }

    fun loadNative(act: Activity) {
        // The request event is logged before the cache check, so it is counted on every call,
        // including calls that return early without requesting anything.
        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "NativeReq")
        val context = act.applicationContext
        if (NativeAdHolder.nativeAd != null) {
            return
        }
        // The loaded ad is handed to NativeAdLoadedListener, and load events go to AdLoadListener;
        // this method returns before loading finishes.
        val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd(NativeAdLoadedListener(0))
            .withAdListener(AdLoadListener())
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun showNative(
        context: Context,
        view: TemplateView,
        onResult: (Int) -> Unit,
        onFailed: () -> Unit
    ) {
        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "NativeShow")
        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "NAT_TIMEOK")
        val cachedAd = NativeAdHolder.nativeAd
        // With no held ad, only onFailed runs and the slot stays empty.
        if (cachedAd == null) {
            onFailed()
            return
        }
        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "NAT_SHOWN")
        val doOnResult = IntCallbackFunction(onResult)
        val doOnFailed = NullableUnitAction(onFailed)
        val doOnDismiss = NullableUnitCallback(null)
        if (NativeAdHolder.nativeAd != null) {
            // The template gets a default NativeTemplateStyle before the ad is bound to it.
            view.setStyles(NativeTemplateStyle())
            view.setNativeAd(cachedAd)
            doOnResult()
        } else {
            doOnFailed()
        }
        // Clearing the slot means each loaded ad is shown at most once, and the next loadNative
        // call requests a new ad instead of returning early.
        NativeAdHolder.nativeAd = null
    }
}
