/*
 * Keeps one app-wide resident notification, built from a custom layout with four tappable sections
 * that route to the heart, pressure, sugar and weather screens. init stores the context and
 * manager. sendNotification then rebuilds the RemoteViews through setupRemoteViews, sets the red
 * marks and weather text, and posts what buildNotification returns under a fixed id. The shared
 * fields remoteView, mContext and notificationManager tie these steps together, so init must run
 * before any send. reminders holds the list that refreshNotificationReminderList loads for other
 * code to read.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.ReminderBean
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import blood.heartrate.bloodsugar.blood.R
import app.core.tasks.AppContextHolder
import app.core.tasks.NotificationInitAction
import app.extensions.getTempUnit
import app.extensions.tempHandoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.core.app.NotificationManagerCompat
import app.health.utils.isFunUsed

class NotificationCore {
    /**
     * Null until init runs; calls made through ?. before then silently skip channel creation and
     * posting.
     */
    var notificationManager: NotificationManagerCompat? = null
    /**
     * Rebuilt by setupRemoteViews on every send and read by buildNotificationCompat, so reading it
     * before the first setup throws.
     */
    lateinit var remoteView: RemoteViews
    lateinit var mContext: Context

    /**
     * Replaced whole by refreshNotificationReminderList and null until the first load.
     */
    var reminders: List<ReminderBean>? = null

    companion object {
        /**
         * Renames the property getter so it doesn't clash on the JVM with getInstance() below. The
         * lazy uses no locking, so a first access from two threads at once could build two
         * instances.
         */
        @get:JvmName("instanceValue")
        val instance: NotificationCore by lazy(LazyThreadSafetyMode.NONE) { NotificationCore() }

        fun getInstance(): NotificationCore = instance
    }

    /**
     * Called by BaseApp at start: keeps the application context and its notification manager, so
     * sendNotification can post; with refresh set, the resident notification is posted at once.
     * Then NotificationInitAction readies the unlock loop and loads the reminders the time tick
     * checks.
     */
    fun init(context: Context, refresh: Boolean) {
        mContext = context
        notificationManager = NotificationManagerCompat.from(context)
        if (refresh) sendNotification()
        // A new scope is made per call and never cancelled. Both this launch and the one in
        // sendNotification are queued on the main dispatcher, with the send queued first.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { NotificationInitAction(context, this@NotificationCore)() }
    }

    fun setupRemoteViews(context: Context) {
        try {
            remoteView =
                RemoteViews(context.packageName, R.layout.layout_notification_resident)

            // Each section gets its own intent, request code (10010–10013) and resident tag
            // (2001–2004). Tags 2001–2003 are the same ids that sendNotification passes to
            // isFunUsed for the red marks.
            val toHeartIntent = Intent(context, getRouteClass("/heart/main"))
            toHeartIntent.putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2001)
            toHeartIntent.putExtra("FORM_NOTIFICATION_TAG", true)
            remoteView.setOnClickPendingIntent(
                R.id.noti_bpm_contain,
                context.createPendingIntent(10010, toHeartIntent, "/heart/main")
            )

            val toPressureIntent = Intent(context, getRouteClass("/press/main"))
            toPressureIntent.putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2002)
            toPressureIntent.putExtra("FORM_NOTIFICATION_TAG", true)
            remoteView.setOnClickPendingIntent(
                R.id.noti_pressure_contain,
                context.createPendingIntent(10011, toPressureIntent, "/press/main")
            )

            val toSugarIntent = Intent(context, getRouteClass("/sugar/main"))
            toSugarIntent.putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2003)
            toSugarIntent.putExtra("FORM_NOTIFICATION_TAG", true)
            remoteView.setOnClickPendingIntent(
                R.id.noti_blood_sugar_contain,
                context.createPendingIntent(10012, toSugarIntent, "/sugar/main")
            )

            val toWeatherIntent = Intent(context, getRouteClass("/weather/main"))
            toWeatherIntent.putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2004)
            toWeatherIntent.putExtra("FORM_NOTIFICATION_TAG", true)
            remoteView.setOnClickPendingIntent(
                R.id.noti_weather_contain,
                context.createPendingIntent(10013, toWeatherIntent, "/weather/main")
            )
        } catch (e: Exception) {
            // If the RemoteViews constructor fails, remoteView keeps its old value. A later
            // failure leaves a layout with only some click targets, and that layout is still
            // posted.
            e.printStackTrace()
        }
    }

    fun buildNotification(context: Context): Notification {
        // The channel id is fixed. On Android O and later the channel must exist before posting,
        // and recreating it with the same id each time keeps a single channel.
        val channel = "cid_1001"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channel,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setShowBadge(false)
            // Sound, vibration and badge are turned off so that refreshing the ongoing
            // notification stays silent.
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        return buildNotificationCompat(context, channel)
    }

    private fun buildNotificationCompat(context: Context, channel: String): Notification {
        val builder = NotificationCompat.Builder(context, channel)
            .apply {
                setSmallIcon(R.mipmap.ic_launcher)
                // The same layout is used for the collapsed, expanded and heads-up views, so all
                // three show identical content.
                setContent(remoteView)
                setCustomBigContentView(remoteView)
                setCustomHeadsUpContentView(remoteView)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Ongoing keeps the user from swiping the notification away.
                setOngoing(true)
            }
        return builder.build()
    }

    @SuppressLint("MissingPermission")
    fun sendNotification() {
        AnalyticsTracker.instance.logEvent("RES_REFRESH")
        // mContext is read outside the coroutine, so calling this before init throws here instead
        // of being caught below.
        mContext.let {
            CoroutineScope(
                SupervisorJob() + Dispatchers.Main
            ).launch {
                try {
                    // Views are rebuilt from scratch each time, so the visibility and text set
                    // below always start from the layout defaults.
                    setupRemoteViews(mContext)
                    val bpmUsed = isFunUsed(2001)
                    remoteView.setViewVisibility(
                        R.id.tv_bpm_red_mark,
                        if (bpmUsed) View.VISIBLE else View.INVISIBLE
                    )
                    val pressureUsed = isFunUsed(2002)
                    remoteView.setViewVisibility(
                        R.id.tv_pressure_red_mark,
                        if (pressureUsed) View.VISIBLE else View.INVISIBLE
                    )
                    val sugarUsed = isFunUsed(2003)
                    remoteView.setViewVisibility(
                        R.id.tv_blood_sugar_red_mark,
                        if (sugarUsed) View.VISIBLE else View.INVISIBLE
                    )
                    // Weather falls back to the generic title and default icon when weatherTemp
                    // equals 1005.0 or no icon id is set (0). Otherwise a value that tempHandoff
                    // converts to 21.7 shows as "21" plus the unit, since toInt truncates.
                    if (AppContextHolder.weatherTemp == 1005.0 || AppContextHolder.weatherIcon == 0) {
                        remoteView.setTextViewText(
                            R.id.tv_weather,
                            mContext.getString(R.string.weather_title)
                        )
                        remoteView.setImageViewResource(R.id.iv_weather, R.drawable.ic_weather_01n)
                    } else {
                        try {
                            remoteView.setTextViewText(
                                R.id.tv_weather,
                                "${
                                    tempHandoff(
                                        AppContextHolder.weatherTemp,
                                        mContext
                                    ).toInt()
                                }${getTempUnit(mContext)}"
                            )
                            remoteView.setImageViewResource(
                                R.id.iv_weather,
                                AppContextHolder.weatherIcon
                            )
                        } catch (e: Exception) {
                            // A failure here leaves the weather section as the layout defines it
                            // but still lets the notification post.
                            e.printStackTrace()
                        }
                    }
                    // The fixed id 1001 makes each send replace the previous resident notification
                    // instead of adding another.
                    notificationManager?.notify(1001, buildNotification(mContext))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    suspend fun refreshNotificationReminderList() {
        // Runs in the caller's coroutine; if the load throws, the old list stays in place.
        reminders = DataCore.instance.loadReminders()
    }
}
