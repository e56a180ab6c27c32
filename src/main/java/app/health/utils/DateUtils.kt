/*
 * Date helpers built on java.util.Calendar in the device's default time zone. Each call reads the
 * current time afresh, zeroes the clock fields where a day boundary is needed, and returns epoch
 * seconds, epoch milliseconds, a yyyy-MM-dd string or a localized duration label.
 * getRangeStartMillis takes its step counts from getRangeDays, so the two must agree for each
 * range code.
 */
package app.health.utils

import android.annotation.SuppressLint
import android.content.Context
import blood.heartrate.bloodsugar.blood.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Date and time utility functions
 */

@SuppressLint("SimpleDateFormat")
@JvmField
val dateFormat = SimpleDateFormat("yyyy-MM-dd")

/**
 * Picks the largest unit the span strictly exceeds and truncates, with a year counted as 360 days.
 * For example, 90,000,000 ms exceeds one day (86,400,000 ms), so it reads as 1 day, but exactly
 * 86,400,000 ms falls to hours and reads as 24. Spans of one minute or less, including zero and
 * negative values, read as 1 minute.
 */
fun formatDuration(context: Context, millis: Long): String {
    return when {
        millis > 360 * 24 * 3600 * 1000L -> {
            val years = (millis / (360 * 24 * 3600 * 1000L)).toInt()
            context.getString(R.string.record_year, years)
        }
        millis > 24 * 3600 * 1000L -> {
            val days = (millis / (24 * 3600 * 1000L)).toInt()
            context.getString(R.string.record_day, days)
        }
        millis > 3600 * 1000L -> {
            val hours = (millis / (3600 * 1000L)).toInt()
            context.getString(R.string.record_hour, hours)
        }
        millis > 60 * 1000L -> {
            val minutes = (millis / (60 * 1000L)).toInt()
            context.getString(R.string.record_min, minutes)
        }
        else -> context.getString(R.string.record_min, 1)
    }
}

fun getTodayStartSeconds(): Long {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time.time / 1000
}

fun getTodayDateString(): String {
    return dateFormat.format(Calendar.getInstance().time)
}

/**
 * 根据时间范围类型计算起始时间戳（epoch-ms）。
 * @param range 0=7天, 1=30天, 2=12周, 3=24周, 4=12个月
 */
fun getRangeStartMillis(range: Int): Long {
    // Each branch steps back one unit fewer than getRangeDays so that today counts inside the
    // range, then moves to midnight. Range 0 goes back 6 days, giving 7 calendar days including
    // today, and range 2 goes back 11 weeks to the same weekday. Unknown codes return 0.
    val calendar = Calendar.getInstance()
    return when (range) {
        0 -> {
            calendar.add(Calendar.DAY_OF_MONTH, -(getRangeDays(0) - 1))
            calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
            dateFormat.format(calendar.time); calendar.timeInMillis
        }
        1 -> {
            calendar.add(Calendar.DAY_OF_MONTH, -(getRangeDays(1) - 1))
            calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
            dateFormat.format(calendar.time); calendar.timeInMillis
        }
        2 -> {
            calendar.add(Calendar.WEEK_OF_YEAR, -(getRangeDays(2) - 1))
            calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
            dateFormat.format(calendar.time); calendar.timeInMillis
        }
        3 -> {
            calendar.add(Calendar.WEEK_OF_YEAR, -(getRangeDays(3) - 1))
            calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
            dateFormat.format(calendar.time); calendar.timeInMillis
        }
        4 -> {
            calendar.add(Calendar.MONTH, -(getRangeDays(4) - 1))
            calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
            dateFormat.format(calendar.time); calendar.timeInMillis
        }
        else -> 0L
    }
}

/**
 * 判断当前时间是否已经过了今天指定的时:分。
 * @param hour 0-23
 * @param minute 0-59
 */
fun isAfterTime(hour: Int, minute: Int): Boolean {
    // The target is today's hour:minute with seconds and milliseconds zeroed, and the test is
    // strictly after, so the exact target millisecond still returns false.
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return now.after(target)
}

/**
 * 根据时间范围类型获取起始时间回退的单位数量（0、1 为天，2、3 为周，4 为月）。
 */
fun getRangeDays(range: Int): Int {
    // getRangeStartMillis subtracts one from each of these counts, so changing a value moves the
    // start of that range.
    return when (range) {
        0 -> 7
        1 -> 30
        2 -> 12
        3 -> 24
        4 -> 12
        else -> 0
    }
}

/** The same date helpers under the object name most callers use. */
object DateUtils {
    /**
     * Each member calls its top-level twin by full name, because an unqualified call here would
     * resolve to the member itself and recurse.
     */
    fun formatDuration(context: Context, millis: Long): String = app.health.utils.formatDuration(context, millis)

    fun getTodayStartSeconds(): Long = app.health.utils.getTodayStartSeconds()

    fun getTodayDateString(): String = app.health.utils.getTodayDateString()

    fun getRangeStartMillis(range: Int): Long = app.health.utils.getRangeStartMillis(range)

    fun isAfterTime(hour: Int, minute: Int): Boolean = app.health.utils.isAfterTime(hour, minute)

    fun getRangeDays(range: Int): Int = app.health.utils.getRangeDays(range)

    /** Local midnight [days] days from today, in epoch-ms: 1 gives the end of today. */
    fun getDayTimestamp(days: Int): Long {
        val calendar = Calendar.getInstance()
        // Calendar.add carries across month and year ends, and negative values go back in time.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
