/*
 * Handles a back press on the new-record screen by logging an analytics event and letting the
 * hosting AdActivity show an interrupting ad. After that, it pops the navigation back stack. If
 * nothing could be popped, it finishes the activity and opens the main route instead.
 */
package bloodpressure.view

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.bloodpressure.record.NewRecordFragment
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewRecordBackCallback(
    private val fragment: NewRecordFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Disabled first so that further back presses while the ad flow runs do not enter this
        // handler again; nothing here enables it again.
        isEnabled = false
        AnalyticsTracker.instance.logEvent("BP_REC_RT")
        (fragment.activity as? AdActivity)?.interruptWithAd("bp") {
            // launchWhenResumed holds the navigation until the fragment is back in the resumed
            // state, so it does not run while the fragment is stopped.
            fragment.lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.Main) {
                    // Nothing left to go back to: close this screen and open the main page
                    if (!fragment.findNavController().popBackStack()) {
                        fragment.activity?.finish()
                        ARouter.getInstance().build("/main/main").navigation()
                    }
                }
            }
        }
    }

}
