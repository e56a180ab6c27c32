package permission

import android.Manifest
import androidx.fragment.app.Fragment
import app.core.tasks.getBoolean

/**
 * True once the user has refused the camera: the refusal was saved, and the system would not
 * show the request again.
 */
suspend fun isCameraPermissionRefused(fragment: Fragment): Boolean =
    getBoolean(fragment.requireContext(), "CAMERA_PERMISSION_REFUSED", false) &&
        !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
