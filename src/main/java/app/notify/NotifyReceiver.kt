/*
 * Turns system broadcasts into app notifications. On each minute tick it shows measurement
 * reminders whose hour and minute match now, throttled per type, and starts a weather job when
 * online. Screen-off and unlock both drive the loop notification. Unlock may also queue an
 * info-center item, which the handler shows 3 seconds later, and may push one weather notification
 * per day period. Background coroutines write pendingNotification and context, which showRunnable
 * reads when it runs.
 */
package app.notify

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.base.core.SendFunNotUseDayNotification
import ai.healthtracker.android.base.core.canSendNotification
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.disabled
import ai.healthtracker.android.base.core.getDayPeriodRequestCode
import ai.healthtracker.android.base.core.sendInfoNotification
import ai.healthtracker.android.base.core.sendWeatherSecDayNotification
import ai.healthtracker.android.base.core.sendWeatherTodayNotification
import ai.healthtracker.android.base.core.showNotification
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.core.tasks.InfoBean
import app.core.tasks.InfoCatalog
import app.core.tasks.LoopNotificationCore
import app.core.tasks.LongPreferenceFlow
import app.core.tasks.getBoolean
import app.core.tasks.getCommonStore2
import app.core.tasks.getInt
import app.core.tasks.saveBoolean
import app.extensions.isNetworkAvailable
import app.health.utils.isNotificationAllowed
import app.health.utils.WeatherNotificationJob
import app.health.utils.WeatherRepository
import app.health.utils.getTodayDateString
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotifyReceiver : BroadcastReceiver() {
    /**
     * Time each reminder type was last handled, in milliseconds, held only in this instance. It is
     * set even when disabled suppresses the notification, so a second match within 60 seconds is
     * skipped either way.
     */
    var lastHrPopupTime: Long = 0
    var lastBsPopupTime: Long = 0
    var lastBpPopupTime: Long = 0
    /**
     * Bound to the looper of the constructing thread; myLooper() returns null on a thread without
     * one, so the !! throws there. showRunnable runs on this looper.
     */
    val handler = Handler(Looper.myLooper()!!)
    /**
     * Saved on every broadcast so that showRunnable, which runs later, has a Context to use.
     */
    var context: Context? = null
    /**
     * Info item picked on unlock and read when showRunnable runs; a newer unlock overwrites it.
     */
    var pendingNotification: InfoBean? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        this.context = context
        when (intent.action) {
            // The system sends this once a minute.
            Intent.ACTION_TIME_TICK -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The time is captured before launching, so throttling compares tick times and not
                // the time the coroutine starts.
                MainScope().launch(Dispatchers.IO) {
                    if (canSendNotification(0)) {
                        NotificationCore.instance.sendNotification()
                    }
                    //  扫描指定的通知
                    val isNotificationAllowed = isNotificationAllowed(context)

                    val reminders = NotificationCore.instance.reminders
                    if (reminders != null) {
                        val timestamp = currentTimeMillis
                        for (remBean: ReminderBean in reminders.filter {
                            // By operator precedence this reads isOpen || (isDefault &&
                            // !isFromUser && isNotificationAllowed), so open reminders pass even
                            // when notifications are not allowed.
                            if (it.isOpen || it.isDefault && !it.isFromUser && isNotificationAllowed) {
                                val remHour = it.remHour
                                val remMin = it.remMin
                                val currentCalendar = Calendar.getInstance()
                                val targetCalendar = Calendar.getInstance().apply {
                                    set(Calendar.HOUR_OF_DAY, remHour)
                                    set(Calendar.MINUTE, remMin)
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }
                                // Both calendars are set to today with seconds and millis zeroed,
                                // so only hour and minute decide. A reminder at 08:30 matches a
                                // tick at 08:30:12 because both become 08:30:00.000.
                                currentCalendar.set(Calendar.SECOND, 0)
                                currentCalendar.set(Calendar.MILLISECOND, 0)

                                currentCalendar.time == targetCalendar.time
                            } else {
                                false
                            }
                        }
                        ) {
                            // Types 0, 1 and 4 map to notification kinds 4, 5 and 6, each only
                            // when its usage flag is set; any other type shows nothing.
                            val remType = remBean.remType
                            if (remType == 0 && context.getBoolean("IS_USED_BPM", false)) {
                                // continue skips only this reminder. Later reminders in this
                                // tick and the weather job below still run.
                                if (timestamp - lastHrPopupTime < 60000) continue // 60秒，单位：毫秒
                                if (!disabled) {
                                    showNotification(context, false, 4)
                                    AnalyticsTracker.instance.logEvent("NOTI_HR_POP")
                                }
                                lastHrPopupTime = timestamp

                            } else if (remType == 1 && context.getBoolean(
                                    "IS_USED_BP",
                                    false
                                )
                            ) {
                                if (timestamp - lastBpPopupTime < 60000) continue // 60秒，单位：毫秒
                                if (!disabled) {
                                    showNotification(context, false, 5)
                                    AnalyticsTracker.instance.logEvent("NOTI_BP_POP")
                                }
                                lastBpPopupTime = timestamp

                            } else if (remType == 4 && context.getBoolean(
                                    "IS_USED_BS",
                                    false
                                )
                            ) {
                                if (timestamp - lastBsPopupTime < 60000) continue // 60秒，单位：毫秒
                                if (!disabled) {
                                    showNotification(context, false, 6)
                                    AnalyticsTracker.instance.logEvent("NOTI_BS_POP")
                                }
                                lastBsPopupTime = timestamp

                            }
                        }
                    }

                    // 有网络时异步处理天气通知
                    if (isNetworkAvailable()) {
                        // The weather job gets its own scope and supervisor job, so it runs apart
                        // from this coroutine.
                        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                            WeatherNotificationJob(context).run()
                        }
                    }

                }
            }


            Intent.ACTION_SCREEN_OFF -> {
                // Screen-off passes true; unlock passes false.
                LoopNotificationCore.instance.value.sendLoopNotification(true)
            }

            Intent.ACTION_USER_PRESENT -> {
                // Each step below checks disabled on its own, while the info and weather pushes do
                // not check it at all.
                if (!disabled) {
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        SendFunNotUseDayNotification(context)()
                    }
                }

                if (!disabled) {
                    LoopNotificationCore.instance.value.sendLoopNotification(false)
                }


                // --- 情报中心通知 ---
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                //  8-22
                if (hour in 8..21 && isNotificationAllowed(context)) {
                    // This is reached only from 08:00 through 21:59, since an hour of 22 falls
                    // outside 8..21.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        val lastPushTime =
                            LongPreferenceFlow(context.getCommonStore2().data, "info_notification_time", 0L).first()
                        // Three hours is 10,800,000 ms. With the default of 0 when no time is
                        // stored, diff equals the current epoch time and so always passes.
                        val diff = System.currentTimeMillis() - lastPushTime
                        val passed = TimeUnit.MILLISECONDS.toHours(diff)

                        // 🚀 强制推送时间 3 小时
                        if (diff >= 3 * 60 * 60 * 1000L) {
                            // 获取次要数据
                            val secondaryItems = InfoCatalog.instance.secondaryItems
                            if (secondaryItems != null) {
                                val currentIndex =
                                    context.getInt("info_notification_index", 0)
                                // The stored index is used only when it lies within the list; an
                                // index out of range queues nothing.
                                if (currentIndex <= secondaryItems.size - 1) {
                                    pendingNotification = secondaryItems[currentIndex]
                                    // Removing first keeps at most one pending show. Repeated
                                    // unlocks within 3 seconds restart the delay and show only the
                                    // latest item.
                                    handler.removeCallbacks(showRunnable)
                                    handler.postDelayed(showRunnable, 3000)
                                }
                            }
                        }
                    }
                }

                // 天气通知：每个时段每天只推送一次
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {

                    // The default is true, so an unset setting allows weather notifications.
                    if (!context.getBoolean(KEY_CAN_SEND_WEATHER_NOTIFICATION, true)) return@launch
                    if (!isNetworkAvailable()) return@launch


                    // Only codes 7708 and 7709 lead to a weather notification; any other period
                    // does nothing.
                    val value = getDayPeriodRequestCode()
                    // 7708：今日天气通知，7709：次日天气通知
                    if (value == 7708 || value == 7709) {
                        val requestCode = getDayPeriodRequestCode()
                        if (requestCode == 7708) {
                            // The key joins a prefix with today's date, so the once-per-period
                            // flag starts fresh each day.
                            if (context.getBoolean("WEATHER_NOTI_TODAY" + getTodayDateString(), false)) {
                                return@launch
                            }
                            // The flag is saved before loading, so this period is not tried again
                            // that day even if the load never calls back.
                            context.saveBoolean("WEATHER_NOTI_TODAY" + getTodayDateString(), true)
                            WeatherRepository.getInstance().loadWeatherNotification(context, 7708) {
                                AnalyticsTracker.instance.logEvent("WEA_NOTI_D_POP")
                                context.sendWeatherTodayNotification(it)
                            }
                        } else if (requestCode == 7709) {
                            if (context.getBoolean("WEATHER_NOTI_SECDAY" + getTodayDateString(), false)) {
                                return@launch
                            }
                            // Same rule as the today branch, with a separate key so both periods
                            // can fire on one day.
                            context.saveBoolean("WEATHER_NOTI_SECDAY" + getTodayDateString(), true)

                            WeatherRepository.getInstance().loadWeatherNotification(context, 7709) {
                                AnalyticsTracker.instance.logEvent("WEA_NOTI_N_POP")
                                context.sendWeatherSecDayNotification(it)
                            }
                        }

                    }

                }
            }

            "APP_IS_BACKGROUND" -> {}
        }
    }

    // 延迟发送情报中心通知
    @SuppressLint("MissingPermission")
    val showRunnable = Runnable {
        // Both fields are read when the runnable runs, not when it was posted, so the latest item
        // and context are used.
        val notification = pendingNotification
        if (notification != null) {
            val currentContext = context
            if (currentContext != null) {
                currentContext.sendInfoNotification(notification)
            }
        }
    }

    companion object {
        /**
         * Preference key for the switch that allows weather notifications; the unlock branch reads
         * it with a default of true.
         */
        private const val KEY_CAN_SEND_WEATHER_NOTIFICATION = "CAN_SEND_WEATHER_NOTI"
    }

}
