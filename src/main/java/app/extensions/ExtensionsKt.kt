/*
 * Holds shared date and time formatters and small helpers that convert time offsets, pick the
 * device's last known location, and show temperatures in Celsius or Fahrenheit based on the stored
 * IS_TEMPERATURE flag. Both temperature helpers read that same flag and fall back to Celsius when
 * it is unset.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.core.tasks.AppContextHolder
import app.core.tasks.getBoolean
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler

@SuppressLint("SimpleDateFormat")
val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

@SuppressLint("SimpleDateFormat")
val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")

@SuppressLint("SimpleDateFormat")
val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

/** 忽略所有协程异常的处理器 */
private val silentExceptionHandler = CoroutineExceptionHandler { _, _ -> }

/**
 * 将秒级时间换算为毫秒，并按整小时差值与本地时区偏移、夏令时偏移对齐
 */
fun toLocalTimeMillis(cityTimezone: Long, utcTimeSeconds: Long): Long {
    // Integer division cuts the seconds to whole hours, so 5400 gives 1. For example, 28800 with a
    // local zone offset of 0 gives a difference of 8 hours, and the method returns 28800000 plus
    // cityTimezone in milliseconds plus any DST offset.
    val cityOffsetHours = utcTimeSeconds * 1000L / 3600000L
    val offsetDiffHours = cityOffsetHours - Calendar.getInstance().get(Calendar.ZONE_OFFSET) / 3600000L
    return offsetDiffHours * 3600000L + cityTimezone * 1000L +
            Calendar.getInstance().get(Calendar.DST_OFFSET)
}

fun getLastKnownLocation(): Location? {
    var bestLocation: Location? = null
    val locationManager =
        AppContextHolder.context?.getSystemService("location") as LocationManager
    for (provider in locationManager.getProviders(true)) {
        val location = locationManager.getLastKnownLocation(provider)
        if (location != null) {
            // Accuracy is a radius, so the smaller value wins. If no enabled provider has a fix,
            // the result stays null.
            if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                bestLocation = location
            }
        }
    }
    return bestLocation
}

/**
 * 获取当前温度单位
 * @return 当前温度单位字符串（"°C" 或 "°F"）
 */
suspend fun getTempUnit(context: Context): String {
    val isTemperature = getBoolean(context, "IS_TEMPERATURE", true)
    return if (isTemperature) "\u00b0C" else "\u00b0F"
}

suspend fun tempHandoff(temp: Double, context: Context): Int {
    val isTemperature = getBoolean(context, "IS_TEMPERATURE", true)
    val value: Int
    if (getBoolean(context, "IS_TEMPERATURE", true)) {
        // toInt truncates toward zero, so a Celsius value of 21.9 shows as 21, while the
        // Fahrenheit branch rounds.
        value = temp.toInt()
    } else {
        // The Celsius value keeps its fraction when converting: 21.9 gives 71.42, which rounds to
        // 71.
        val fahrenheit = temp * 9.0 / 5 + 32
        value = fahrenheit.roundToInt()
    }
    return value
}

fun kelvinToCelsius(kelvin: Double): Double {
    return kelvin - 273.15
}
