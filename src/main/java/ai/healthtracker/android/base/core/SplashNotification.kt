/*
 * Builds the high-priority recall notification for heart rate, blood pressure or blood sugar.
 * Factory.create registers the high-importance channel on Android 8.0 and later and returns a
 * SplashNotification, which is itself a NotificationCompat.Builder bound to that channel.
 * buildRecall then fills the builder in place: it sets icon, title and background on the collapsed
 * and expanded custom views by type, attaches a tap intent for the matching main screen and sets
 * display flags. The caller still has to build and post the result.
 */
package ai.healthtracker.android.base.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import blood.heartrate.bloodsugar.blood.R

/**
 * Keeps the context for resources and intents; constructing it directly skips channel creation, so
 * Factory.create is the entry point on Android 8.0 and later.
 */
class SplashNotification(private val context: Context) :
    NotificationCompat.Builder(context, CHANNEL_ID) {

    companion object {
        const val CHANNEL_ID = "user_splash_notification_id"
    }

    /**
     * Mutates this builder and returns nothing. Type 1 is blood pressure, 0 heart rate and 2 blood
     * sugar; any other value leaves both views as their layouts define, while the tap still opens
     * the heart screen because the second when falls to else.
     */
    fun buildRecall(
        type: Int,
        logSource: String
    ) {
        val collapsedView =
            RemoteViews(context.packageName, R.layout.layout_recall_notification_collapsed)
        val expandedView =
            RemoteViews(context.packageName, R.layout.layout_recall_notification_expanded)

        when (type) {
            1 -> {
                collapsedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_press)
                // Titles are string resources parsed as HTML, so markup inside them styles the
                // text.
                collapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bp_title))
                )

                expandedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_press)
                expandedView.setImageViewResource(R.id.bg_iv, R.mipmap.bg_recall_bp_from_splash)
                expandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bp_title))
                )
            }

            0 -> {
                collapsedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_rate)
                collapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bpm_title))
                )

                expandedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_rate)
                expandedView.setImageViewResource(R.id.bg_iv, R.mipmap.bg_recall_bpm_from_splash)
                expandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bpm_title))
                )
            }

            2 -> {
                collapsedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_sugar)
                collapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bs_title))
                )

                expandedView.setImageViewResource(R.id.icon_iv, R.mipmap.ic_home_sugar)
                expandedView.setImageViewResource(R.id.bg_iv, R.mipmap.bg_recall_bs_from_splash)
                expandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bs_title))
                )
            }
        }

        // On Android 13 and later only the collapsed view hides its icon; the expanded view keeps
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            collapsedView.setViewVisibility(R.id.icon_iv, View.GONE)
        }

        // Each type opens its own main screen with its own request code
        val pendingIntent = when (type) {
            1 -> {
                val intent = Intent(context, getRouteClass("/press/main")).apply {
                    // The resident tag is 2002 here (2001 heart rate, 2003 blood sugar), and the
                    // log event appends a type suffix to logSource, so "splash" with type 1 gives
                    // "splash:BP".
                    putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2002)
                    putExtra("FORM_NOTIFICATION_TAG", true)
                    putExtra("NOTIFICATION_LOG_EVENT", "$logSource:BP")
                }
                context.createPendingIntent(10011, intent, "/press/main")
            }

            2 -> {
                val intent = Intent(context, getRouteClass("/sugar/main")).apply {
                    putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2003)
                    putExtra("FORM_NOTIFICATION_TAG", true)
                    putExtra("NOTIFICATION_LOG_EVENT", "$logSource:BS")
                }
                context.createPendingIntent(10012, intent, "/sugar/main")
            }

            else -> {
                val intent = Intent(context, getRouteClass("/heart/main")).apply {
                    putExtra("FORM_NOTIFICATION_RESIDENT_TAG", 2001)
                    putExtra("FORM_NOTIFICATION_TAG", true)
                    putExtra("NOTIFICATION_LOG_EVENT", "$logSource:HR")
                }
                context.createPendingIntent(10010, intent, "/heart/main")
            }
        }

        setCustomBigContentView(expandedView)
        setCustomContentView(collapsedView)
        // The expanded view is reused for heads-up display, so the floating banner also shows the
        // background image.
        setCustomHeadsUpContentView(expandedView)
        setSmallIcon(android.R.drawable.sym_def_app_icon)
        setContentTitle(context.getString(R.string.app_name))
        setContentIntent(pendingIntent)
        setAutoCancel(true)
        // PRIORITY_MAX only decides display before Android 8.0; from 8.0 the channel's
        // IMPORTANCE_HIGH applies.
        setPriority(NotificationCompat.PRIORITY_MAX)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    object Factory {
        fun create(context: Context, notificationManager: NotificationManagerCompat): SplashNotification {
            // Re-creating a channel with an existing ID does not reset the user's settings for it,
            // so create can run before every notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID, "user_splash_notification", NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.app_name)
                    enableLights(false)
                    enableVibration(false)
                    setShowBadge(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
            return SplashNotification(context)
        }
    }
}
