/*
 * Sends three splash recall notifications in sequence, one for each measurement type. Types are
 * drawn at random without repeats from [1, 0, 2], every send logs a show event labelled HR, BP or
 * BS, and buildRecall is called on the same SplashNotification object before each build. The
 * redesign flag picks the event prefix, NEW_ or OLD_, and the spacing: with it the posts land at
 * 0, 30 seconds and 2.5 minutes, and without it at 0, 15 and 35 minutes. Cancelling the calling
 * coroutine during a delay stops the remaining posts.
 */
package ai.healthtracker.android.base.core

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

suspend fun SplashRecallNotifCoroutine(context: Context, isParentRedesign: Boolean) {
    val notificationHelper = NotificationManagerCompat.from(context)
    val splashNotification = SplashNotification.Factory.create(context, notificationHelper)
    val list = arrayListOf(1, 0, 2)
    run {
        val type = list.random()
        // Removing the drawn type keeps the next draw from repeating it; after two removals only
        // one type is left, so the third draw is fixed.
        list.remove(type)
        splashNotification.buildRecall(
            type = type,
            logSource = if (isParentRedesign) "NEW_SPLASH_EXIT_POP1_CLK" else "OLD_SPLASH_EXIT_POP1_CLK"
        )
        if (isParentRedesign) {
            AnalyticsTracker.getInstance().logEvent(
                "NEW_SPLASH_EXIT_POP1",
                typeLabel(type)
            )
        } else {
            AnalyticsTracker.getInstance().logEvent(
                "OLD_SPLASH_EXIT_POP1",
                typeLabel(type)
            )
        }
        // The separate ids 1015, 1016 and 1017 let all three notifications stay in the shade at
        // once instead of replacing each other.
        notificationHelper.notify(
            1015,
            splashNotification.build()
        )
        delay(if (isParentRedesign) 30.seconds else 15.minutes)
    }
    run {
        val type = list.random()
        list.remove(type)
        splashNotification.buildRecall(
            type = type,
            logSource = if (isParentRedesign) "NEW_SPLASH_EXIT_POP2_CLK" else "OLD_SPLASH_EXIT_POP2_CLK"
        )
        if (isParentRedesign) {
            AnalyticsTracker.getInstance().logEvent(
                "NEW_SPLASH_EXIT_POP2",
                typeLabel(type)
            )
        } else {
            AnalyticsTracker.getInstance().logEvent(
                "OLD_SPLASH_EXIT_POP2",
                typeLabel(type)
            )
        }
        notificationHelper.notify(
            1016,
            splashNotification.build()
        )
        delay(if (isParentRedesign) 2.minutes else 20.minutes)
    }
    run {
        val type = list.random()
        splashNotification.buildRecall(
            type = type,
            logSource = if (isParentRedesign) "NEW_SPLASH_EXIT_POP3_CLK" else "OLD_SPLASH_EXIT_POP3_CLK"
        )
        if (isParentRedesign) {
            AnalyticsTracker.getInstance().logEvent(
                "NEW_SPLASH_EXIT_POP3",
                typeLabel(type)
            )
        } else {
            AnalyticsTracker.getInstance().logEvent(
                "OLD_SPLASH_EXIT_POP3",
                typeLabel(type)
            )
        }
        notificationHelper.notify(
            1017,
            splashNotification.build()
        )
    }
}

/**
 * Maps a type to the label attached to the show event; the list above only holds 0 to 2, so
 * UNKNOWN is not reached from this file.
 */
private fun typeLabel(type: Int): String =
    when (type) {
        0 -> "HR"
        1 -> "BP"
        2 -> "BS"
        else -> "UNKNOWN"
    }
