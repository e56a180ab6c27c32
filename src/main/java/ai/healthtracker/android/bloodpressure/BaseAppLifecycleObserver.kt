/*
 * Reacts to the whole app moving between foreground and background, using state held in BaseApp.
 * On start it clears the background flag and session counters, cancels app.scope and may reopen
 * the splash as a hot start while a cached app-open ad is fresh. On resume it refreshes the
 * notification. On stop it sets the background flag, broadcasts APP_IS_BACKGROUND and runs
 * BaseAppScopeInit.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.base.core.isAppInBackground
import ai.healthtracker.android.base.core.refreshNotification
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.AppOpenAdManager
import com.alibaba.android.arouter.launcher.ARouter
import counters.SessionCounters
import extensions.runTask
import java.util.Date
import kotlinx.coroutines.cancel
import app.bloodpressure.coroutines.BaseAppScopeInit

class BaseAppLifecycleObserver(
    private val app: BaseApp
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }


    override fun onStart(owner: LifecycleOwner) {
        isAppInBackground = false

        SessionCounters.eventCount = 0
        SessionCounters.actionCount = 0

        // Cancelling leaves app.scope non-null, and cancelling an already cancelled scope has no
        // further effect.
        app.scope?.let {
            it.cancel()
        }
        // hot start: show the splash again while the cached ad is younger than four hours
        if (app.currentActivity != null
            // a heart-rate screen is in ActivityRegistry from its onCreate to its onDestroy
            && app.currentActivity !in ActivityRegistry.activities
            && AppOpenAdManager.ad != null
            && Date().time - AppOpenAdManager.loadTime < 14400000L
        ) {
            ARouter.getInstance().build("/main/splash").withBoolean("HOT_START", true).navigation()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        app.refreshNotification()
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        isAppInBackground = true
        app.sendBroadcast(Intent().apply {
            // Setting the package limits delivery to this app's own receivers, such as the
            // NotifyReceiver registered in BaseApp.
            `package` = app.packageName
            action = "APP_IS_BACKGROUND"
        })

        app.runTask(BaseAppScopeInit(app))
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
