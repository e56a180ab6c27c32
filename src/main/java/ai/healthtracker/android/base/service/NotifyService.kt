/*
 * Foreground service that sets up remote views through the NotificationCore singleton, posts the
 * notification it builds and then sets the shared isNotifyServiceStarted flag. It offers no
 * binding, so it can only be started.
 */
package ai.healthtracker.android.base.service

import ai.healthtracker.android.base.core.NotificationCore

import android.app.Service
import android.content.Intent
import android.os.IBinder

import common.isNotifyServiceStarted

import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher

class NotifyService: Service() {

    val executor by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
    override fun onCreate() {
        super.onCreate()
        // runCatching swallows any startup error, so the flag stays false if setup or
        // startForeground throws.
        runCatching {
            NotificationCore.getInstance().apply {
                setupRemoteViews(baseContext)
                // The remote views are prepared before the notification is built and posted under
                // id 1001.
                startForeground(1001, buildNotification(baseContext))
            }
            isNotifyServiceStarted = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returning null refuses every bind request.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
