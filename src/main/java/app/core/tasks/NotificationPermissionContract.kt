/*
 * Turns a request code into a notification-permission flow and reports whether notifications end
 * up allowed. getSynchronousResult runs first and returns granted true at once when notifications
 * are already on. Otherwise createIntent opens the runtime prompt or a settings screen, and
 * parseResult reports back afterwards. Both entry points store the input in requestCode for
 * parseResult to echo, so one instance serves one request at a time.
 */
package app.core.tasks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.health.utils.PermissionUtils
import app.health.utils.isNotificationAllowed

class NotificationPermissionContract(val activity: FragmentActivity) :
    ActivityResultContract<Int, PermissionResult>() {
    /**
     * Written by getSynchronousResult and createIntent and read by parseResult. It stays 0 until
     * the first request.
     */
    var requestCode: Int = 0

    override fun createIntent(context: Context, input: Int): Intent {
        requestCode = input

        return when {
            // On API 33 and above without POST_NOTIFICATIONS, asks for the runtime permission
            // through the standard multiple-permissions request action.
            Build.VERSION.SDK_INT >= 33 && !PermissionUtils.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS) -> {
                Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                    .putExtra(
                        ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
            }

            // On API 26 to 32, or on 33 and above when the permission is held but notifications
            // are still off, opens this app's notification settings.
            Build.VERSION.SDK_INT >= 26 -> {
                Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)

                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                }
            }

            else -> {
                // The per-app notification settings action only exists from API 26, so older
                // devices open the app details page instead.
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: Int
    ): ActivityResultContract.SynchronousResult<PermissionResult>? {
        requestCode = input

        return if (context.isNotificationAllowed()) ActivityResultContract.SynchronousResult(PermissionResult(requestCode, true))
        else null
    }

    /**
     * Ignores both resultCode and the returned intent and re-checks the live notification state,
     * because a settings screen returns no grant result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        PermissionResult(requestCode, activity.isNotificationAllowed())
}
