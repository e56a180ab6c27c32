/*
 * Sets a boolean keyed by "IS_TEMPERATURE" plus today's date string to true the first time it runs
 * that day, so each new date string starts from false.
 */
package weather.ui

import ai.healthtracker.android.weather.WeatherActivity
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.health.utils.DateUtils

suspend fun initRecordCoroutine(context: WeatherActivity) {
        if (!getBoolean(
                context,
                "IS_TEMPERATURE" + DateUtils.getTodayDateString(),
                false
            )
        ) {
            saveBoolean(
                context,
                "IS_TEMPERATURE" + DateUtils.getTodayDateString(),
                true
            )
        }
    }
