/*
 * Sets up process-wide services when the application starts and tracks which activities are alive.
 * attachBaseContext publishes the instance to the companion and to AppContextHolder before
 * onCreate runs, so code reached from onCreate can already use them. onCreate adds the process
 * lifecycle observer, then routing, analytics, ads, image loading, the data and notification cores
 * and a screen-state receiver. It finally installs activity callbacks that maintain
 * startedActivities and currentActivity, which BaseAppLifecycleObserver reads.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.NotificationCore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import com.alibaba.android.arouter.launcher.ARouter
import com.applovin.sdk.AppLovinSdk
import app.core.tasks.AppContextHolder
import app.core.tasks.InfoCatalog
import app.core.tasks.LazyInstanceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.notify.NotifyReceiver
import app.bloodpressure.coroutines.InitCoresJob

class BaseApp : Application() {

    /**
     * Main-dispatcher scope that is not cancelled in this class; InitCoresJob is launched in it
     * from onCreate.
     */
    val appScope = MainScope()
    /**
     * Holds activities between their onActivityCreated and onActivityDestroyed callbacks, with no
     * duplicates.
     */
    val startedActivities = ArrayList<Activity>()
    /**
     * Set on each onActivityStarted and never reset here, so after the last activity is destroyed
     * it still refers to that activity; the lifecycle observer reads it in onStart.
     */
    var currentActivity: Activity? = null

    companion object {
        /**
         * Volatile so that a thread other than the main one sees the value written in
         * attachBaseContext.
         */
        @Volatile
        var instance: BaseApp? = null
    }

    /**
     * BaseAppLifecycleObserver cancels this in onStart when it is non-null; nothing in this class
     * assigns it.
     */
    var scope: CoroutineScope? = null


    /**
     * Runs before onCreate, so the instance and the AppContextHolder context are set before any
     * initialisation below.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        AppContextHolder.context = this
    }


    override fun onCreate() {
        super.onCreate()
        // The observer receives process-wide start and stop events, not per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BaseAppLifecycleObserver(this))

        RouteTable.register()
        ARouter.init(this)

        AnalyticsTracker.instance.init(this)
        AdManager.init(this)
        // The mediation provider is set before initializeSdk, and the completion callback is
        // empty, so nothing waits for the SDK.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk { }

        LazyInstanceHolder.instance.value.init()

        // the built loader is not kept
        ImageLoader.Builder(this)
            .availableMemoryPercentage(0.2)
            .crossfade(100)
            .componentRegistry {
                // These fetchers and the decoder let the loader produce a frame from video files
                // and video URIs.
                add(VideoFrameFileFetcher(this@BaseApp))
                add(VideoFrameUriFetcher(this@BaseApp))
                add(VideoFrameDecoder(this@BaseApp))
            }
            .build()

        DataCore.instance.init(this)
        // InitCoresJob starts only after DataCore is initialised, and launch returns at once, so
        // onCreate does not wait for it.
        appScope.launch { InitCoresJob(this@BaseApp).run() }

        NotificationCore.instance.init(this, false)

        // One receiver instance hears screen, unlock and minute-tick broadcasts plus
        // APP_IS_BACKGROUND, which the lifecycle observer sends from onStop.
        val powerScreen = NotifyReceiver()
        val powerSCreenFilter = IntentFilter()
        powerSCreenFilter.addAction(Intent.ACTION_USER_PRESENT)
        powerSCreenFilter.addAction(Intent.ACTION_SCREEN_ON)
        powerSCreenFilter.addAction(Intent.ACTION_SCREEN_OFF)
        powerSCreenFilter.addAction(Intent.ACTION_TIME_TICK)
        powerSCreenFilter.addAction("APP_IS_BACKGROUND")
        // On API 26 and later the overload with flags marks the receiver exported; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(
                powerScreen,
                powerSCreenFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            this.registerReceiver(powerScreen, powerSCreenFilter)
        }

        InfoCatalog.instance.init()

        try {
            // firstInstallTime and currentTimeMillis are both epoch milliseconds, so their
            // difference is elapsed time; an install 40 minutes ago gives 2400000, which is within
            // 3600000 and logs the event.
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val installTime = packageInfo.firstInstallTime
            // reported only within the first hour after installation
            if (System.currentTimeMillis() - installTime <= 3600000L) {
                // Logged on every process start within that hour, not only once.
                AnalyticsTracker.instance.log(
                    "AD_IPU_1_1", "0"
                )
            }
        } catch (err: Throwable) {
            // failures are ignored
        }

        registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    // The localClassName reads in these callbacks change no state.
                    activity.localClassName
                    // The contains check keeps a second callback for the same activity from adding
                    // a duplicate.
                    if (!startedActivities.contains(activity)) {
                        startedActivities.add(activity)
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    activity.localClassName
                    if (startedActivities.contains(activity)) {
                        startedActivities.remove(activity)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    activity.localClassName
                }

                override fun onActivityResumed(activity: Activity) {
                    activity.localClassName
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    activity.localClassName
                }

                override fun onActivityStarted(activity: Activity) {
                    activity.localClassName
                    // Starting any activity other than SplashAct ends the cold start; starting
                    // SplashAct leaves the flag as it was.
                    if (activity !is SplashAct) {
                        AppContextHolder.isColdStart = false
                    }
                    currentActivity = activity
                }

                override fun onActivityStopped(activity: Activity) {
                    activity.localClassName
                }
            }
        )
    }
}
