/*
 * Builds the recall notification for one of three health measurements. A factory registers the
 * high-importance channel and returns a builder tied to it. configure then fills that builder with
 * collapsed and expanded custom layouts, logs show events, and attaches a tap intent aimed at the
 * measurement's page. The type picks the icon, title, background family, target route and event
 * names; the scene picks the background variant and the event-name prefix. configure must run
 * before build, because the content views, content intent and auto-cancel flag are only set there,
 * while build itself is inherited from NotificationCompat.Builder.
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
import app.extensions.runIfNotificationGranted
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import blood.heartrate.bloodsugar.blood.R

/**
 * The channel id passed to the superclass must stay identical to the one Factory.create registers,
 * because on Android 8.0 and later a notification posted to an unregistered channel id is not
 * shown.
 */
class RecallNotificationBuilder(val context: Context) :
    NotificationCompat.Builder(context, "user_notification_id") {

    /**
     * Factory.create makes sure the channel exists before a builder is handed out; constructing
     * RecallNotificationBuilder directly skips channel registration.
     */
    object Factory {
        fun create(context: Context, notificationHelper: NotificationManagerCompat): RecallNotificationBuilder {
            // Notification channels exist only from API 26; below it nothing is registered, and
            // the priority set in configure decides how prominent the notification is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "user_notification_id",
                    "user_notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
                // The channel description shown in system settings is the app name. Lights,
                // vibration and the launcher badge are switched off, but the channel keeps high
                // importance, which lets its notifications appear as heads-up.
                channel.setDescription(context.getString(R.string.app_name))
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setShowBadge(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Registering an id that already exists does not add a second channel; the
                    // system updates the existing channel's name and description, so calling
                    // create on every send does not pile up channels.
                    notificationHelper.createNotificationChannel(channel)
                }
            }
            // A new builder is made on each call, so nothing from an earlier configure carries
            // over.
            return RecallNotificationBuilder(context)
        }
    }

    // scene: 0 = app opened, 1 = guide, 2 = measure result
    // type: 0 = heart rate, 1 = blood pressure, 2 = blood sugar
    fun configure(
        scene: Int,
        type: Int
    ) {
        // The two RemoteViews are filled side by side: the collapsed one gets only an icon and a
        // title, and the expanded one also gets a background chosen by scene. Both layouts must
        // contain icon_iv and title_tv, and the expanded layout must also contain bg_iv.
        val contentCollapsedView = RemoteViews(
            context.packageName,
            R.layout.layout_recall_notification_collapsed
        )
        val contentExpandedView = RemoteViews(
            context.packageName,
            R.layout.layout_recall_notification_expanded
        )
        // A type outside 0 to 2 matches no branch here, so both views keep their layout defaults,
        // yet the tap still routes below; for example, type 5 gives an unfilled layout that opens
        // /heart/main with resident tag 2001.
        when (type) {
            0 -> {
                contentCollapsedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_rate
                )
                // Html.fromHtml turns markup in the string resource into styled text, and
                // setTextViewText takes the resulting CharSequence with its spans.
                contentCollapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bpm_title))
                )
                contentExpandedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_rate
                )
                // Scenes 0 and 1 share the splash background and scene 2 uses the result
                // background; any other scene leaves bg_iv as the layout sets it, while the icon
                // and title are still filled.
                when (scene) {
                    0, 1 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bpm_from_splash
                        )
                    }

                    2 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bpm_from_result
                        )
                    }
                }
                contentExpandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bpm_title))
                )
            }

            // The blood pressure branch mirrors the heart rate branch with ic_home_press, the bp
            // title and the bp backgrounds, so a layout change made in one branch has to be
            // repeated in the other two.
            1 -> {
                contentCollapsedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_press
                )
                contentCollapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bp_title))
                )
                contentExpandedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_press
                )
                when (scene) {
                    0, 1 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bp_from_splash
                        )
                    }

                    2 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bp_from_result
                        )
                    }
                }
                contentExpandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bp_title))
                )
            }

            2 -> {
                contentCollapsedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_sugar
                )
                contentCollapsedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bs_title))
                )
                contentExpandedView.setImageViewResource(
                    R.id.icon_iv,
                    R.mipmap.ic_home_sugar
                )
                when (scene) {
                    0, 1 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bs_from_splash
                        )
                    }

                    2 -> {
                        contentExpandedView.setImageViewResource(
                            R.id.bg_iv,
                            R.mipmap.bg_recall_bs_from_result
                        )
                    }
                }
                contentExpandedView.setTextViewText(
                    R.id.title_tv,
                    Html.fromHtml(context.getString(R.string.recall_notification_bs_title))
                )
            }
        }
        // On Android 13 and later the collapsed layout drops its icon; the expanded view keeps its
        // icon on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            contentCollapsedView.setViewVisibility(R.id.icon_iv, View.GONE)
        }
        // This block logs the scene-level show event, with one name per scene (for example, scene
        // 0 logs NOTI_OPENCLK_POP), and a scene outside 0 to 2 logs nothing. The event is logged
        // while configure runs, before the caller builds or posts the notification.
        context.runIfNotificationGranted {
            when (scene) {
                0 -> {
                    AnalyticsTracker.getInstance().logEvent(
                        "NOTI_OPENCLK_POP"
                    )
                }

                2 -> {
                    AnalyticsTracker.getInstance().logEvent(
                        "NOTI_RES_POP"
                    )
                }

                1 -> {
                    AnalyticsTracker.getInstance().logEvent(
                        "NOTI_GUIDE_POP"
                    )
                }
            }
        }
        // The when is an expression: every branch builds an Intent to a routed screen and ends
        // with createPendingIntent, and that value becomes the content intent set at the end. For
        // example, scene 2 with type 1 targets /press/main with resident tag 2002, carries click
        // names NOTI_RES_BP_CLK and NOTI_RES_CLK, and passes 10011.
        val pendingIntent = when (type) {
            1 -> {
                val intent = Intent(
                    context,
                    getRouteClass("/press/main")
                )
                // The resident tag differs per type (2001 heart rate, 2002 blood pressure, 2003
                // blood sugar), so whatever receives the intent can tell the three apart;
                // FORM_NOTIFICATION_TAG is set to true on every branch.
                intent.putExtra(
                    "FORM_NOTIFICATION_RESIDENT_TAG",
                    2002
                )
                intent.putExtra("FORM_NOTIFICATION_TAG", true)
                // This is the second show event, specific to both scene and type: scene 0 with
                // type 1 logs NOTI_OPENCLK_BP_POP after the generic NOTI_OPENCLK_POP logged above.
                context.runIfNotificationGranted {
                    when (scene) {
                        0 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_OPENCLK_BP_POP"
                            )
                        }

                        2 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_RES_BP_POP"
                            )
                        }

                        1 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_GUIDE_BP_POP"
                            )
                        }
                    }
                }
                // The click event names are not logged here. They travel as extras in the intent,
                // one specific to the type and one shared across types for the scene, and a scene
                // outside 0 to 2 adds neither extra.
                when (scene) {
                    0 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_OPENCLK_BP_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_OPENCLK_CLK"
                        )
                    }

                    2 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_RES_BP_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_RES_CLK"
                        )
                    }

                    1 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_GUIDE_BP_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_GUIDE_CLK"
                        )
                    }
                }
                // Each type passes its own number (10011 here, 10012 for blood sugar, 10010 for
                // heart rate) along with the same route string it gave getRouteClass.
                context.createPendingIntent(
                    10011,
                    intent,
                    "/press/main"
                )
            }

            // Blood sugar routes to /sugar/main with resident tag 2003, and its event names use BS
            // where blood pressure uses BP.
            2 -> {
                val intent = Intent(
                    context,
                    getRouteClass("/sugar/main")
                )
                intent.putExtra(
                    "FORM_NOTIFICATION_RESIDENT_TAG",
                    2003
                )
                intent.putExtra("FORM_NOTIFICATION_TAG", true)
                context.runIfNotificationGranted {
                    when (scene) {
                        0 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_OPENCLK_BS_POP"
                            )
                        }

                        2 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_RES_BS_POP"
                            )
                        }

                        1 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_GUIDE_BS_POP"
                            )
                        }
                    }
                }
                when (scene) {
                    0 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_OPENCLK_BS_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_OPENCLK_CLK"
                        )
                    }

                    2 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_RES_BS_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_RES_CLK"
                        )
                    }

                    1 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_GUIDE_BS_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_GUIDE_CLK"
                        )
                    }
                }
                context.createPendingIntent(
                    10012,
                    intent,
                    "/sugar/main"
                )
            }

            // any other type opens the heart rate page
            else -> {
                // Type 0 lands here too, since only types 1 and 2 have their own branches;
                // resident tag 2001 and number 10010 mark this path.
                val intent = Intent(
                    context,
                    getRouteClass("/heart/main")
                )
                intent.putExtra(
                    "FORM_NOTIFICATION_RESIDENT_TAG",
                    2001
                )
                intent.putExtra("FORM_NOTIFICATION_TAG", true)
                context.runIfNotificationGranted {
                    when (scene) {
                        0 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_OPENCLK_HR_POP"
                            )
                        }

                        2 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_RES_HR_POP"
                            )
                        }

                        1 -> {
                            AnalyticsTracker.getInstance().logEvent(
                                "NOTI_GUIDE_HR_POP"
                            )
                        }
                    }
                }
                when (scene) {
                    0 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_OPENCLK_HR_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_OPENCLK_CLK"
                        )
                    }

                    2 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_RES_HR_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_RES_CLK"
                        )
                    }

                    1 -> {
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT_TYPE",
                            "NOTI_GUIDE_HR_CLK"
                        )
                        intent.putExtra(
                            "NOTIFICATION_LOG_EVENT",
                            "NOTI_GUIDE_CLK"
                        )
                    }
                }
                context.createPendingIntent(
                    10010,
                    intent,
                    "/heart/main"
                )
            }
        }
        // The collapsed view is the normal content, and the expanded view is reused for both the
        // heads-up popup and the expanded shade state, so both of those show the scene background.
        setCustomContentView(contentCollapsedView)
        setCustomHeadsUpContentView(contentExpandedView)
        setCustomBigContentView(contentExpandedView)
        // The small status bar icon comes from the platform's android.R default app icon, not from
        // an app resource.
        setSmallIcon(android.R.drawable.sym_def_app_icon)
        setContentTitle(context.getString(R.string.app_name))
        // Tapping opens the chosen page, and setAutoCancel removes the notification from the shade
        // after that tap.
        setContentIntent(pendingIntent)
        // PRIORITY_MAX only affects prominence below Android 8.0; from 8.0 on, the channel's
        // IMPORTANCE_HIGH decides it. VISIBILITY_PUBLIC shows the full content on the lock screen.
        setPriority(NotificationCompat.PRIORITY_MAX)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setAutoCancel(true)
    }
}
