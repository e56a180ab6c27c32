package app.health.utils

import android.app.AlarmManager
import android.content.Context
import android.os.Build

/** Whether the app may schedule exact alarms: always below API 31, else as the user allows. */
fun isScheduleAvailable(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
