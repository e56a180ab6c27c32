package ai.healthtracker.android.bloodpressure.record

import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewRecordFragment.saveRecord() {
    // Navigation and finishing the activity must happen on the main thread, so this switches there
    // whatever dispatcher the caller uses.
    return withContext(Dispatchers.Main) {
        // With nothing left to pop, close the screen and open the main route instead
        if (!findNavController().popBackStack()) {
            val dialog = activity
            if (dialog != null) {
                dialog.finish()
            }
            ARouter.getInstance().build("/main/main").navigation()
        }
    }
}
