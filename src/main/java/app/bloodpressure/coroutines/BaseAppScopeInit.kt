/*
 * Builds the app's long-lived coroutine scope and uses it to send at most one startup
 * notification. invoke assigns app.scope from a SupervisorJob and the main dispatcher, then
 * launches one coroutine. Its when takes the first true AppContextHolder flag in source order, so
 * the new-user splash outranks the wheel and type notifications, and those outrank the hr, bp and
 * bs back notifications. If no flag is set, the coroutine ends without sending anything.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.RecallNotificationBuilder
import ai.healthtracker.android.base.core.SplashRecallNotifCoroutine
import ai.healthtracker.android.base.core.defaultTypes
import ai.healthtracker.android.base.core.sendBpBackNotification
import ai.healthtracker.android.base.core.sendBsBackNotification
import ai.healthtracker.android.base.core.sendHrBackNotification
import ai.healthtracker.android.bloodpressure.BaseApp
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.tasks.AppContextHolder
import app.core.tasks.NotifyStatusAction
import app.core.tasks.NotifyWheelStatusAction
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.extensions.runIfNotificationGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

/**
 * It is a () -> Unit, so callers invoke it like a function; each call replaces app.scope with a
 * new scope.
 */
class BaseAppScopeInit(
    private val app: BaseApp
) : () -> Unit {

    override fun invoke() {
        // SupervisorJob keeps a failure in one child coroutine from cancelling the scope and its
        // other children.
        val context = SupervisorJob()
        app.scope = CoroutineScope(context + Dispatchers.Main)
        val scope = app.scope!!
        scope.launch {
            when {
                AppContextHolder.newUserSplash -> {
                    // The saved flag defaults to true and is written false right after it is read.
                    // So enabled is true only the first time this branch runs with the flag unset,
                    // and the flag is cleared even when the permission check below fails.
                    val enabled = getBoolean(app, "NEW_USER_SPLASH_RECALL_NOTIF", true)
                    saveBoolean(app, "NEW_USER_SPLASH_RECALL_NOTIF", false)
                    val splashRecall = suspend { SplashRecallNotifCoroutine(app, enabled) }
                    // If POST_NOTIFICATIONS is not granted, the splash call is skipped and no
                    // other branch of the when runs.
                    if (ContextCompat.checkSelfPermission(
                            app,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        splashRecall.invoke()
                    }
                    return@launch
                }

                AppContextHolder.wheelNotify -> {
                    val notificationManager = NotificationManagerCompat.from(app)
                    val availability = RecallNotificationBuilder.Factory.create(
                        app,
                        notificationManager
                    )
                    // The second argument is picked uniformly from 1, 0 and 2 on each run.
                    availability.configure(1, arrayOf(1, 0, 2).random(Random))
                    app.runIfNotificationGranted(
                        NotifyStatusAction(
                            notificationManager,
                            availability
                        )
                    )
                    return@launch
                }

                // If typeNotify is set but defaultTypes is empty, this branch is not taken and the
                // flags below are still checked.
                AppContextHolder.typeNotify && defaultTypes.isNotEmpty() -> {
                    // Only the first entry of defaultTypes is used.
                    defaultTypes.firstOrNull()?.let { reminderId ->
                        val notificationManager = NotificationManagerCompat.from(app)
                        val availability = RecallNotificationBuilder.Factory.create(
                            app,
                            notificationManager
                        )
                        availability.configure(2, reminderId)
                        app.runIfNotificationGranted(
                            NotifyWheelStatusAction(
                                notificationManager,
                                availability
                            )
                        )
                    }
                    return@launch
                }

                AppContextHolder.hrEnabled -> {
                    // delay suspends without blocking the main thread; when delayEnabled is false,
                    // the notification is sent at once.
                    if (AppContextHolder.delayEnabled) {
                        delay(7.seconds)
                    }
                    app.sendHrBackNotification()
                    return@launch
                }

                AppContextHolder.bpEnabled -> {
                    if (AppContextHolder.delayEnabled) {
                        delay(7.seconds)
                    }
                    app.sendBpBackNotification()
                    return@launch
                }

                AppContextHolder.bsEnabled -> {
                    if (AppContextHolder.delayEnabled) {
                        delay(7.seconds)
                    }
                    app.sendBsBackNotification()
                    return@launch
                }

                // The Delayed variants always wait 7 seconds, and they are reached only when none
                // of the Enabled flags above is set.
                AppContextHolder.hrDelayed -> {
                    delay(7.seconds)
                    app.sendHrBackNotification()
                    return@launch
                }

                AppContextHolder.bpDelayed -> {
                    delay(7.seconds)
                    app.sendBpBackNotification()
                    return@launch
                }

                AppContextHolder.bsDelayed -> {
                    delay(7.seconds)
                    app.sendBsBackNotification()
                    return@launch
                }
            }
        }
    }
}
