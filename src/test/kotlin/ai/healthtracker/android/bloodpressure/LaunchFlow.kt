package ai.healthtracker.android.bloodpressure

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the program as the launcher does, under Robolectric with the real manifest (so BaseApp is
 * the application): the activity that answers the launcher intent, then each activity it starts,
 * while the main looper runs, until one other than the splash is in front. Used by the start
 * runner and the start test.
 */
object LaunchFlow {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The launcher intent, aimed at the activity the manifest declares for it. */
    fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        return intent.setClassName(app, info.name)
    }

    /**
     * Starts the launcher activity with notifications allowed (so the splash asks for nothing) and
     * follows it until another screen is in front, or [maxSeconds] of looper time have passed.
     * First it runs the manifest's androidx.startup provider, as the system does before the app
     * starts: Robolectric creates no provider of the manifest (robolectric/robolectric#8461), and
     * without it the process lifecycle BaseApp observes never moves and WorkManager is not set up.
     */
    fun start(maxSeconds: Long = 30): Activity {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return follow(open(launcherIntent()), maxSeconds)
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper in steps of 100 ms; each activity started meanwhile is created and
     * shown. Returns the front activity once it is not the one that started the run, or is the
     * last one started when time runs out.
     */
    fun follow(first: Activity, maxSeconds: Long = 30): Activity {
        var front = first
        for (step in 0 until maxSeconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            val next = shadowOf(app).nextStartedActivity ?: continue
            front = open(next)
            if (front.javaClass != first.javaClass) break
        }
        shadowOf(Looper.getMainLooper()).idle()
        return front
    }

    /**
     * Tells each window that the window manager shows it, as the system does: under Robolectric
     * they stay GONE, and a Lottie animation (a saved or result dialog's) plays only in a shown window.
     */
    fun showWindows() {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(global) as List<*>
        for (root in roots.toList()) {
            val vis = root!!.javaClass.getDeclaredField("mAppVisible").apply { isAccessible = true }
            if (!(vis.get(root) as Boolean)) root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        }
    }
}
