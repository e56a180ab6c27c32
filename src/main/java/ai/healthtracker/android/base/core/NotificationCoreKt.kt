/*
 * Builds and posts the app's custom-layout notifications: measurement reminders and their
 * follow-up variants, an info notification and two weather notifications. Each sender turns a
 * small integer type into a channel, a notification id and a route path through getChannelId,
 * getNotificationId and getRoutePath. It registers the channel with createChannel, fills collapsed
 * and expanded RemoteViews, and hands the target screen's extras to createPendingIntent, which
 * always opens the splash route. The send functions share the top-level disabled flag, and
 * canSendNotification keeps a per-day database record that says which types may still fire today.
 * startNotifyService picks a direct NotificationCore call, a WorkManager job or a NotifyService
 * start, depending on API level.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.NotificationUseRecord
import ai.healthtracker.android.base.service.NotifyService
import ai.healthtracker.android.bloodpressure.BaseApp
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.extensions.getTempUnit
import app.extensions.tempHandoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model.CityLocation
import app.core.tasks.AppContextHolder
import app.core.tasks.InfoBean
import app.core.tasks.getInt
import app.core.tasks.saveInt
import app.core.tasks.saveLong
import app.health.utils.getTodayDateString
import java.util.Calendar
import java.util.Locale

/**
 * Top-level switch read by the info, weather and back-notification senders, which return without
 * posting while it is true; showNotification itself never reads it, so direct calls to it are not
 * blocked.
 */
var disabled = false

/**
 * Ids passed to NotificationManager.notify; posting again with the same id replaces the
 * notification already shown under it.
 */
const val NOTIFICATION_ID_FIRST = 1002
const val NOTIFICATION_ID_FIRST_BP = 1003
const val NOTIFICATION_ID_FIRST_BS = 1004


private const val NOTIFICATION_ID_BPM_BACK = 1008
private const val NOTIFICATION_ID_BP_BACK = 1009
private const val NOTIFICATION_ID_BS_BACK = 1010


/**
 * Base channel names; createChannel registers each one with "Id" appended, and every builder in
 * this file appends the same suffix, so the two must change together.
 */
private const val NOTIFICATION_CHANNEL_FIRST = "cid_fist_bpm"
private const val NOTIFICATION_CHANNEL_FIRST_BP = "cid_fist_bp"
private const val NOTIFICATION_CHANNEL_FIRST_BS = "cid_fist_bs"
private const val NOTIFICATION_CHANNEL_BPM_BACK = "cid_bpm_back"
private const val NOTIFICATION_CHANNEL_BP_BACK = "cid_bp_back"
private const val NOTIFICATION_CHANNEL_BS_BACK = "cid_bs_back"

private const val NOTIFICATION_ID_INFO = 1011

private const val NOTIFICATION_CHANNEL_INFO = "cid_info"

const val NOTIFICATION_ID_WEATHER_TODAY = 1012
const val NOTIFICATION_ID_WEATHER_SEC_DAY = 1013

private const val NOTIFICATION_CHANNEL_WEATHER_TODAY = "cid_today_weather"
private const val NOTIFICATION_CHANNEL_WEATHER_SEC_DAY = "cid_sec_day_weather"


val defaultTypes = arrayListOf(
    1, 0, 1, 2
)

/**
 * Registers a high-importance channel whose id is cid plus "Id", with cid itself as name and
 * description; below Android O it does nothing, since channels don't exist there and the builder's
 * channel id is ignored. Android keeps a channel's importance, sound and vibration from its first
 * creation, so later edits to these settings won't reach devices where the channel already exists;
 * repeat calls only update name and description.
 */
fun createChannel(systemNotificationManager: NotificationManager, cid: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = cid
        val descriptionText = cid
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("${cid}Id", name, importance)
        channel.description = descriptionText
        channel.setShowBadge(false)
        channel.enableVibration(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        // The setSound call below replaces this one, so the channel ends up with the default
        // notification sound played with notification-usage audio attributes.
        channel.setSound(null, null)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
        // Register the channel with the system
        systemNotificationManager.createNotificationChannel(channel)
    }
}

/**
 * Tapping the notification opens the splash route, not the target screen directly. putExtras
 * copies only the extras of intent, not its component or flags, so the destination travels as the
 * nextPath string and the requestCode extra. Example: showNotification for type 5 passes
 * requestCode 5 and path "/press/main".
 */
fun Context.createPendingIntent(requestCode: Int, intent: Intent, nextPath: String): PendingIntent {
    val pendingIntent: PendingIntent
    val homeIntent = Intent(applicationContext, getRouteClass("/main/splash"))
    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    homeIntent.putExtra("notification_class_name", nextPath)
    homeIntent.putExtra("notification_cation_request_code", requestCode)
    // Back to Home
    homeIntent.putExtras(intent)
    // requestCode keeps one PendingIntent per type; FLAG_UPDATE_CURRENT swaps in the extras of a
    // later call with the same code, so a repost of type 5 carries the newest extras. Android 12
    // and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be set.
    pendingIntent = PendingIntent.getActivity(
        applicationContext, requestCode, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    return pendingIntent
}

/**
 * Resolves an ARouter path to its registered Activity class without navigating: build creates a
 * Postcard, and LogisticsCenter.completion fills in its destination from the route table.
 */
fun getRouteClass(path: String): Class<*> {
    val postcard = ARouter.getInstance().build(path)
    LogisticsCenter.completion(postcard)
    return postcard.destination
}

/**
 * Picks a request code by local hour of day: hours 6 to 19 give 7708, 20 to 23 give 7709, and 0 to
 * 5 give 7710. Example: at 21:30 HOUR_OF_DAY is 21, so the result is 7709.
 */
fun getDayPeriodRequestCode(): Int {
    val time = Calendar.getInstance()
    val currentHour = time[Calendar.HOUR_OF_DAY]
    return if (currentHour in 6..19) {
        7708
    } else if (currentHour in 20..23) {
        7709
    } else {
        7710
    }
}

/**
 * Daily gate keyed by getTodayDateString(). Types 0, 4, 5 and 6 each return true once
 * per day and clear their flag in the stored record. Any other type returns false once a record
 * exists.
 */
fun canSendNotification(type: Int): Boolean {
    // Records are looked up by today's date string, so the first call on a new calendar day finds
    // no record and starts a fresh one.
    val notificationUseDao = DataCore.getInstance().mDataBase.notificationUseDao()
    val currentDate = getTodayDateString()
    val records = notificationUseDao.getRecordsByTime(currentDate)
    // It doesn't exists then is the first time triggered today.
    if (records == null) {
        // With no record for today, a new one is saved and true is returned whatever the type,
        // without reading any flag in it; from then on, the saved record decides.
        notificationUseDao.saveNotificationUsedState(NotificationUseRecord(0, currentDate))
        return true
    } else {
        // Each branch reads one flag, clears and saves it only when it was set, and returns the
        // value it read. Example: type 4 with canSendBpm true saves canSendBpm false and returns
        // true; the next type 4 call that day returns false.
        when (type) {
            0 -> {
                val canRefresh = records.canRefresh
                if (canRefresh) {
                    records.canRefresh = false
                    notificationUseDao.saveNotificationUsedState(records)
                }
                return canRefresh
            }

            4 -> {
                val canSendBpm = records.canSendBpm
                if (canSendBpm) {
                    records.canSendBpm = false
                    notificationUseDao.saveNotificationUsedState(records)
                }
                return canSendBpm
            }

            5 -> {
                val canSendBp = records.canSendBp
                if (canSendBp) {
                    records.canSendBp = false
                    notificationUseDao.saveNotificationUsedState(records)
                }
                return canSendBp
            }

            6 -> {
                val canSendBs = records.canSendBs
                if (canSendBs) {
                    records.canSendBs = false
                    notificationUseDao.saveNotificationUsedState(records)
                }
                return canSendBs
            }
        }
        return false
    }
}

// 判断当前轮询通知是否被使用过
suspend fun isCanSendLoopNotification(context: Context) = context.getInt("IS_SHOW_LOOP_NOTIFICATION", 0) < 4

/**
 * Upper-cases Build.BRAND and compares it with three brand names; the senders use the result to
 * keep these devices on the collapsed layout in every slot on Android 10 and 11.
 */
fun isXiaomiDevice(): Boolean {
    val brand = Build.BRAND.uppercase(Locale.getDefault())
    return brand.equals("XIAOMI", ignoreCase = true) ||
            brand.equals("REDMI", ignoreCase = true) ||
            brand.equals("MI", ignoreCase = true)
}

// type: 1/4 heart rate, 2/5 blood pressure, 3/6 blood sugar, 7/8/9 their back notifications
@SuppressLint("MissingPermission")
fun showNotification(context: Context, firstNotification: Boolean, type: Int) {
    // Builds a collapsed view from layout_notification_base_low and an expanded one from
    // layout_notification_base_height, filling icon, content and button text per type. Types
    // outside 1 to 9 get no text on either view, an empty Intent, and the heart-rate channel, id
    // and route from the helpers' fallback branches.
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channelId = getChannelId(type)
    // The channel is registered before notify so that "${channelId}Id" used by the builder names
    // an existing channel on Android O and later.
    createChannel(notificationManager, channelId)
    val lowNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_base_low)
    when (type) {
        1, 4 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_rate)
            lowNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bpm_content)))
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.measure))
        }

        2, 5 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_press)
            lowNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_blood_pressure_content)))
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.go))
        }

        3, 6 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_sugar)
            lowNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_blood_sugar_content)))
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.notification_sugar_confirm))
        }

        7 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_rate)
            lowNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bpm_back_content))
            )
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.content_continue))
        }

        8 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_hear_rate_tips_5)
            lowNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bs_bp_back_content))
            )
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.check))
        }

        9 -> {
            lowNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_sugar)
            lowNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bs_bp_back_content))
            )
            lowNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.check))
        }
    }
    // From Android 13 the icon is hidden in the collapsed view only; the expanded view keeps it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        lowNotificationView.setViewVisibility(R.id.base_noti_icon, View.GONE)
    }
    // Same mapping as the collapsed view, except that types 3 and 6 use ic_hear_rate_tips_4 here
    // instead of ic_home_sugar.
    val heightNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_base_height)
    when (type) {
        1, 4 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_rate)
            heightNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bpm_content)))
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.measure))
        }

        2, 5 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_press)
            heightNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_blood_pressure_content)))
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.go))
        }

        3, 6 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_hear_rate_tips_4)
            heightNotificationView.setTextViewText(R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_blood_sugar_content)))
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.notification_sugar_confirm))
        }

        7 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_rate)
            heightNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bpm_back_content))
            )
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.content_continue))
        }

        8 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_hear_rate_tips_5)
            heightNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bs_bp_back_content))
            )
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.check))
        }

        9 -> {
            heightNotificationView.setImageViewResource(R.id.base_noti_icon, R.mipmap.ic_home_sugar)
            heightNotificationView.setTextViewText(
                R.id.base_noti_content, Html.fromHtml(context.getString(R.string.notification_bs_bp_back_content))
            )
            heightNotificationView.setTextViewText(R.id.base_noti_btn, context.getString(R.string.check))
        }
    }
    val builder = NotificationCompat.Builder(context, "${channelId}Id")
    // Layout choice by API level: Android 12 and later use the collapsed view for the normal and
    // heads-up slots and the expanded view when expanded. Android 10 and 11 on other brands use
    // the expanded view in all three slots, and everything else uses the collapsed view in all
    // three.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setCustomContentView(lowNotificationView)
            .setCustomBigContentView(heightNotificationView)
            .setCustomHeadsUpContentView(lowNotificationView)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isXiaomiDevice()) {
            builder.setCustomContentView(heightNotificationView)
                .setCustomBigContentView(heightNotificationView)
                .setCustomHeadsUpContentView(heightNotificationView)
        } else {
            builder.setCustomContentView(lowNotificationView)
                .setCustomBigContentView(lowNotificationView)
                .setCustomHeadsUpContentView(lowNotificationView)
        }
    }
    // Priority and sound set here apply below Android O; from O on, the channel's importance and
    // sound are used instead.
    builder.setSmallIcon(R.mipmap.ic_launcher)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

    // The follow-up types 7, 8 and 9 open the same screens as their measurement types.
    val intent = when (type) {
        1, 4, 7 -> {
            Intent(context, getRouteClass("/heart/main"))
        }

        2, 5, 8 -> {
            Intent(context, getRouteClass("/press/main"))
        }

        3, 6, 9 -> {
            Intent(context, getRouteClass("/sugar/main"))
        }

        else -> {
            // An unknown type gets an Intent with no component; only its extras reach the
            // PendingIntent.
            Intent()
        }
    }
    // These extras survive into the PendingIntent because createPendingIntent copies extras.
    intent.putExtra("FORM_NOTIFICATION_TAG", true)
    intent.putExtra("FORM_FIRST_NOTIFICATION_TAG", firstNotification)
    // These flags are dropped by createPendingIntent, which copies extras only; the splash intent
    // carries its own FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // The type doubles as the request code, so types 1 to 9 each keep a separate PendingIntent,
    // even where two share a notification id, as 1 and 4 do.
    builder.setContentIntent(context.createPendingIntent(type, intent, getRoutePath(type)))
    // The title uses the same HTML string as the views' content text; the else branch gives an
    // empty title.
    val contentTitle = when (type) {
        1, 4 -> {
            Html.fromHtml(context.getString(R.string.notification_bpm_content))
        }

        2, 5 -> {
            Html.fromHtml(context.getString(R.string.notification_blood_pressure_content))
        }

        3, 6 -> {
            Html.fromHtml(context.getString(R.string.notification_blood_sugar_content))
        }

        7 -> {
            Html.fromHtml(context.getString(R.string.notification_bpm_back_content))
        }

        8, 9 -> {
            Html.fromHtml(context.getString(R.string.notification_bs_bp_back_content))
        }

        else -> ""
    }

    builder.setContentTitle(contentTitle)
    val nid = getNotificationId(type)
    // The group key is the id as text, so notifications with different ids go into different
    // groups.
    builder.setGroup(nid.toString())
    val notificationBuild = builder.build()
    // Reposting a type, or another type mapped to the same id, replaces the earlier notification
    // rather than adding one.
    notificationManager.notify(nid, notificationBuild)
}


/**
 * Posts type 8 unless disabled, then logs the pop event; the heart-rate variant below logs before
 * posting, so there the event is logged even if showNotification throws.
 */
fun BaseApp.sendBpBackNotification() {
    if (disabled) {
        return
    }
    showNotification(this, false, 8)
    AnalyticsTracker.getInstance().logEvent("NOTI_BP_INT_POP")
}


fun BaseApp.sendHrBackNotification() {
    if (disabled) {
        return
    }
    AnalyticsTracker.getInstance().logEvent("NOTI_HR_INT_POP")
    showNotification(this, false, 7)
}


fun BaseApp.sendBsBackNotification() {
    if (disabled) {
        return
    }
    showNotification(this, false, 9)
    AnalyticsTracker.getInstance().logEvent("NOTI_BS_INT_POP")
}

/**
 * Posts the info notification as type 10, using the InfoBean's image and title resources, and
 * opens "/main/infoDet" with INFO_TYPE and INFO_DET_TYPE as extras; after posting it stores the
 * send time and bumps a counter.
 */
fun Context.sendInfoNotification(info: InfoBean) {
    if (disabled) {
        return
    }
    val context = this
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Type 10 maps to the info channel, id 1011 and route "/main/infoDet" in the helpers below.
    val channelId = getChannelId(10)
    createChannel(notificationManager, channelId)
    // The info layouts use their own view ids (noti_icon and noti_content collapsed, iv_icon and
    // tv_title expanded), not the base_noti ids of showNotification.
    val lowNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_info_low)

    lowNotificationView.setImageViewResource(R.id.noti_icon, info.imgRes)
    lowNotificationView.setTextViewText(R.id.noti_content, context.getString(info.titleRes))

    val heightNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_info_height)
    heightNotificationView.setImageViewResource(R.id.iv_icon, info.imgRes)
    heightNotificationView.setTextViewText(R.id.tv_title, context.getString(info.titleRes))

    // Same API-level choice of slots as in showNotification.
    val builder = NotificationCompat.Builder(context, "${channelId}Id")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setCustomContentView(lowNotificationView)
            .setCustomBigContentView(heightNotificationView)
            .setCustomHeadsUpContentView(lowNotificationView)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isXiaomiDevice()) {
            builder.setCustomContentView(heightNotificationView)
                .setCustomBigContentView(heightNotificationView)
                .setCustomHeadsUpContentView(heightNotificationView)
        } else {
            builder.setCustomContentView(lowNotificationView)
                .setCustomBigContentView(lowNotificationView)
                .setCustomHeadsUpContentView(lowNotificationView)
        }
    }
    val intent = Intent(context, getRouteClass("/main/infoDet"))
    intent.putExtra("INFO_TYPE", info.type)
    intent.putExtra("INFO_DET_TYPE", info.defType)
    intent.putExtra("FORM_NOTIFICATION_TAG", true)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    builder.setSmallIcon(R.mipmap.ic_launcher)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setContentIntent(context.createPendingIntent(10, intent, getRoutePath(10)))
        .setContentTitle(context.getString(R.string.info_title))
    val nid = getNotificationId(10)
    builder.setGroup(nid.toString())
    val notificationBuild = builder.build()
    notificationManager.notify(nid, notificationBuild)

    AnalyticsTracker.getInstance().logEvent("NOTI_INFO_POP")
    // Time and counter writes run in a new IO coroutine, so this function returns before they
    // finish, and no one keeps the scope to cancel it. Example: a stored info_notification_index
    // of 2 becomes 3.
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        context.saveLong("info_notification_time", System.currentTimeMillis())
        val index = context.getInt("info_notification_index", 0) + 1
        context.saveInt("info_notification_index", index)
    }
}

/**
 * Builds and posts the second-day weather notification as type 12 (id 1013) inside a coroutine.
 * With no dispatcher in its context, launch runs on Dispatchers.Default, so this function returns
 * before the notification is posted.
 */
fun Context.sendWeatherSecDayNotification(infoBean: CityLocation) {
    if (disabled) {
        return
    }
    val context = this
    CoroutineScope(SupervisorJob()).launch {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getChannelId(12)
        createChannel(notificationManager, channelId)
        val lowNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_weather_sec_day_low)
        val heightNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_weather_sec_day_height)
        // regionCode is passed as a drawable resource id for the icon in both views.
        lowNotificationView.setImageViewResource(R.id.iv_icon, infoBean.regionCode)

        heightNotificationView.setImageViewResource(R.id.iv_icon, infoBean.regionCode)
        // When AppContextHolder.get() returns null, the temperature text is not set and the
        // layout's own text remains. Otherwise the text is tempHandoff of longitude, "°/",
        // tempHandoff of latitude, then getTempUnit.
        AppContextHolder.get()?.let {
            lowNotificationView.setTextViewText(
                R.id.tv_temp, "${tempHandoff(infoBean.longitude, it)}°/${tempHandoff(infoBean.latitude, it)}${getTempUnit(it)}"
            )
            heightNotificationView.setTextViewText(
                R.id.tv_temp, "${tempHandoff(infoBean.longitude, it)}°/${tempHandoff(infoBean.latitude, it)}${getTempUnit(it)}"
            )
        }
        // As in showNotification, Android 13 and later hide the icon in the collapsed view only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lowNotificationView.setViewVisibility(R.id.iv_icon, View.GONE)
        }
        val nid = getNotificationId(12)
        val builder = NotificationCompat.Builder(context, "${channelId}Id")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(lowNotificationView)
                .setCustomBigContentView(heightNotificationView)
                .setCustomHeadsUpContentView(lowNotificationView)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isXiaomiDevice()) {
                builder.setCustomContentView(heightNotificationView)
                    .setCustomBigContentView(heightNotificationView)
                    .setCustomHeadsUpContentView(heightNotificationView)
            } else {
                builder.setCustomContentView(lowNotificationView)
                    .setCustomBigContentView(lowNotificationView)
                    .setCustomHeadsUpContentView(lowNotificationView)
            }
        }
        // Both weather notifications open "/weather/main" but use request codes 12 and 11, so
        // their PendingIntents stay separate.
        val intent = Intent(context, getRouteClass("/weather/main"))
        intent.putExtra("FORM_NOTIFICATION_TAG", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(
                context.createPendingIntent(
                    12,
                    intent, getRoutePath(12)
                )
            )
            .setContentTitle(context.getString(R.string.weather_title))
        builder.setGroup(nid.toString())
        val notificationBuild = builder.build()
        notificationManager.notify(nid, notificationBuild)
    }
}

/**
 * Same flow as sendWeatherSecDayNotification with type 11 and id 1012, plus the city name and a
 * current temperature taken from tempHandoff of altitude.
 */
fun Context.sendWeatherTodayNotification(infoBean: CityLocation) {
    if (disabled) {
        return
    }
    val context = this
    CoroutineScope(SupervisorJob()).launch {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getChannelId(11)
        createChannel(notificationManager, channelId)
        val lowNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_weather_today_low)
        val heightNotificationView = RemoteViews(context.packageName, R.layout.layout_notification_weather_today_height)
        lowNotificationView.setImageViewResource(R.id.iv_icon, infoBean.regionCode)

        heightNotificationView.setImageViewResource(R.id.iv_icon, infoBean.regionCode)
        heightNotificationView.setTextViewText(R.id.tv_city, infoBean.cityName)
        // The city name is set outside the AppContextHolder check, so it shows even when the
        // temperatures cannot be filled.
        lowNotificationView.setTextViewText(R.id.tv_city, infoBean.cityName)
        AppContextHolder.get()?.let {
            lowNotificationView.setTextViewText(
                R.id.tv_temp, "${tempHandoff(infoBean.longitude, it)}/${tempHandoff(infoBean.latitude, it)}${getTempUnit(it)}"
            )
            // The collapsed current temperature is the bare number, while the expanded one below
            // adds a degree sign. The range text here has no degree sign after its first value,
            // unlike the second-day notification.
            lowNotificationView.setTextViewText(R.id.tv_current_temp, tempHandoff(infoBean.altitude, it).toString())
            heightNotificationView.setTextViewText(
                R.id.tv_temp, "${tempHandoff(infoBean.longitude, it)}/${tempHandoff(infoBean.latitude, it)}${getTempUnit(it)}"
            )
            heightNotificationView.setTextViewText(
                R.id.tv_current_temp, "${tempHandoff(infoBean.altitude, it)}°"
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lowNotificationView.setViewVisibility(R.id.iv_icon, View.GONE)
        }
        val nid = getNotificationId(11)
        val builder = NotificationCompat.Builder(context, "${channelId}Id")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(lowNotificationView)
                .setCustomBigContentView(heightNotificationView)
                .setCustomHeadsUpContentView(lowNotificationView)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isXiaomiDevice()) {
                builder.setCustomContentView(heightNotificationView)
                    .setCustomBigContentView(heightNotificationView)
                    .setCustomHeadsUpContentView(heightNotificationView)
            } else {
                builder.setCustomContentView(lowNotificationView)
                    .setCustomBigContentView(lowNotificationView)
                    .setCustomHeadsUpContentView(lowNotificationView)
            }
        }
        val intent = Intent(context, getRouteClass("/weather/main"))
        intent.putExtra("FORM_NOTIFICATION_TAG", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(
                context.createPendingIntent(
                    11, intent,
                    getRoutePath(11)
                )
            )
            .setContentTitle(context.getString(R.string.weather_title))
        builder.setGroup(nid.toString())
        val notificationBuild = builder.build()
        notificationManager.notify(nid, notificationBuild)
    }
}

/**
 * Everything runs inside runCatching, so any exception, such as a refused service start, is
 * swallowed and the call returns normally. Android 14 and later call
 * NotificationCore.sendNotification directly. Android 12 and 13 enqueue a one-time BackupWorker
 * unless isVipPage is true. isVipPage on 12 or 13, and Android 8 to 11, start NotifyService in the
 * foreground; older versions start it as a plain service.
 */
fun startNotifyService(context: Context, isVipPage: Boolean) {
    runCatching {
        val intent = Intent(context, NotifyService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationCore.getInstance().apply {
                sendNotification()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isVipPage) {
            // Each call enqueues a new request; the tag only labels the work, since plain enqueue
            // does not check for existing work the way enqueueUniqueWork does.
            val request = OneTimeWorkRequest.Builder(BackupWorker::class.java).addTag("BackupWorker").build()
            WorkManager.getInstance(context).enqueue(request)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android requires a service started this way to call startForeground within a few
            // seconds.
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}

/**
 * Maps a type to its base channel name; types 1 and 4 and any unknown type share the first
 * heart-rate channel, and callers append "Id" to the result.
 */
private fun getChannelId(type: Int) = when (type) {
    2, 5 -> NOTIFICATION_CHANNEL_FIRST_BP
    3, 6 -> NOTIFICATION_CHANNEL_FIRST_BS
    7 -> NOTIFICATION_CHANNEL_BPM_BACK
    8 -> NOTIFICATION_CHANNEL_BP_BACK
    9 -> NOTIFICATION_CHANNEL_BS_BACK
    1, 4 -> NOTIFICATION_CHANNEL_FIRST
    10 -> NOTIFICATION_CHANNEL_INFO
    11 -> NOTIFICATION_CHANNEL_WEATHER_TODAY
    12 -> NOTIFICATION_CHANNEL_WEATHER_SEC_DAY
    else -> NOTIFICATION_CHANNEL_FIRST
}

/**
 * Ids pair up like the channels: 1 and 4, 2 and 5, 3 and 6 each share one id, so posting one of a
 * pair replaces the other; unknown types fall back to 1002.
 */
private fun getNotificationId(type: Int) = when (type) {
    2, 5 -> NOTIFICATION_ID_FIRST_BP
    3, 6 -> NOTIFICATION_ID_FIRST_BS
    7 -> NOTIFICATION_ID_BPM_BACK
    8 -> NOTIFICATION_ID_BP_BACK
    9 -> NOTIFICATION_ID_BS_BACK
    1, 4 -> NOTIFICATION_ID_FIRST
    10 -> NOTIFICATION_ID_INFO
    11 -> NOTIFICATION_ID_WEATHER_TODAY
    12 -> NOTIFICATION_ID_WEATHER_SEC_DAY
    else -> NOTIFICATION_ID_FIRST
}

/**
 * This route string reaches the splash intent as notification_class_name and names the same screen
 * as the class each sender resolves; unknown types fall back to the heart-rate route.
 */
private fun getRoutePath(type: Int) = when (type) {
    1, 4, 7 -> {
        "/heart/main"
    }

    10 -> {
        "/main/infoDet"
    }

    2, 5, 8 -> {
        "/press/main"
    }

    3, 6, 9 -> {
        "/sugar/main"
    }

    11, 12 -> {
        "/weather/main"
    }

    else -> {
        "/heart/main"
    }
}
