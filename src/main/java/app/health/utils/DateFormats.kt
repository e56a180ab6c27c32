/*
 * Shared formatters with English locale patterns: a full timestamp with milliseconds, the weekday
 * abbreviation, the month abbreviation such as "Jan", and the date plus hours and minutes. Two
 * helpers format with the timestamp and month patterns.
 */
package app.health.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
    val dayFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
    val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)

    fun formatTimestamp(date: Date): String = timestampFormat.format(date)
    fun formatMonth(date: Date): String = monthFormat.format(date)
}
