package app.notify

import ai.healthtracker.android.bloodpressure.BaseApp
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** What the notification tests share: the posted notifications, the looper's time, the hour of day. */
object NotificationFlow {
    private val manager get() = LaunchFlow.app.getSystemService(NotificationManager::class.java)!!

    fun posted(id: Int): Notification? = manager.activeNotifications.firstOrNull { it.id == id }?.notification

    fun postedIds(): List<Int> = manager.activeNotifications.map { it.id }.sorted()

    /** The user clears the shade. */
    fun clear() = manager.cancelAll()

    /** Runs the main looper for [seconds] of its time in steps, letting background work go on between them. */
    fun pass(seconds: Double) {
        var left = (seconds * 1000).toLong()
        // Steps of 100 ms, longer ones for a long wait: about 200 steps at most.
        val most = maxOf(100, left / 200)
        while (left > 0) {
            val step = minOf(left, most)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(5)
            left -= step
        }
    }

    /**
     * Makes the local hour [hour] (minutes as they are) by choosing the zone: the program reads the
     * hour from Calendar. Returns the zone to restore.
     */
    fun atHour(hour: Int): TimeZone {
        val before = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        val offset = (hour - utc + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (if (offset <= 12) "+$offset" else "-${24 - offset}")))
        return before
    }

    /** The text of a view of a notification's layout, as the shade shows it. */
    fun RemoteViews.text(id: Int): String = apply(LaunchFlow.app, FrameLayout(LaunchFlow.app)).findViewById<TextView>(id)!!.text.toString()

    fun RemoteViews.click(id: Int) = apply(LaunchFlow.app, FrameLayout(LaunchFlow.app)).findViewById<View>(id)!!.performClick()

    private val stopped = mutableSetOf<Activity>()

    /**
     * The user leaves the app: each activity it still has is paused and stopped (a finished splash
     * too, which Robolectric leaves started); the process reports its stop 700 ms later.
     */
    fun leave() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (activity in (LaunchFlow.app as BaseApp).startedActivities.toList() - stopped) {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
            stopped += activity
        }
        pass(1.0)
        settle()
    }

    /** Lets background work (DataStore reads and writes) finish in real time, the looper's clock held. */
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
