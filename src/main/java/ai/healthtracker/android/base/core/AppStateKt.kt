package ai.healthtracker.android.base.core

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Written by BaseAppLifecycleObserver on each start and stop of the app's process lifecycle. */
var isAppInBackground = false

/** Rebuilds the resident notification through NotificationCore. */
fun Context.refreshNotification() {
    NotificationCore.instance.sendNotification()
}

/** Posts the recall notification after a skipped app-open ad, once the coroutine's delay has passed. */
fun Activity.SendRecallNotification() {
    val context = applicationContext
    MainScope().launch { SendRecallNotificationCoroutine(context) }
}
