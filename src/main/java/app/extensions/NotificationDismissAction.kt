package app.extensions

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import app.core.tasks.NotificationPermissionContract
import app.dialog2.NotificationDialog

/**
 * The confirm action of the first notification prompt: asks for the permission again where the
 * system still asks (API 33 and up), else opens the app's notification settings.
 */
class NotificationDismissAction(private val dialog: NotificationDialog) : () -> Unit {
    override fun invoke() {
        val activity = dialog.activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        } else {
            activity.startActivity(NotificationPermissionContract(activity).createIntent(activity, 0))
        }
    }
}
