/*
 * Shows one info detail page, reached through the "/main/infoDet" route. onCreate logs the page
 * view and inflates the layout, then fills the routed fields from the intent. Only after that does
 * it start an init task off the main thread. Both the back button and the toolbar back image go
 * through exitToMain, which uses formNotificationTag to choose between simply finishing and
 * reopening the main screen.
 */
package ai.healthtracker.android.bloodpressure.info

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.tasks.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ImageListBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.info.adapter.InfoDetAdapter
import app.info.adapter.InfoDetInitCoroutine
import app.info.adapter.InfoOtherAdapter

@Route(path = "/main/infoDet")
class InfoDetAct : BaseActivity() {

    /**
     * Filled from the intent by ARouter.inject; the value 0 stays when the extra is absent.
     */
    @JvmField
    @Autowired(name = "INFO_TYPE")
    var infoType: Int = 0
    @JvmField
    @Autowired(name = "INFO_DET_TYPE")
    var infoDetType: Int = 0

    @JvmField
    @Autowired(name = "FORM_NOTIFICATION_TAG")
    var formNotificationTag: Boolean = false
    /**
     * Assigned in onCreate before any listener or the init task can touch it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: ImageListBinding
    var detailViewModel: InfoDetAdapter? = null
    var viewModel: InfoOtherAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance().logEvent("INFO_CON_PAGE")
        _binding = DataBindingUtil.setContentView(this, R.layout.act_info_det)
        // Must follow setContentView and precede the launch so that the init task sees injected
        // field values rather than the defaults.
        ARouter.getInstance().inject(this)
        // Runs on the IO dispatcher and is tied to lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { InfoDetInitCoroutine(this@InfoDetAct)() }

        _binding.backImage.setOnClickListener { exitToMain() }
    }

    override fun onBackPressed() {
        exitToMain()
    }

  // Opened from a notification: go back to the main screen instead of just closing
  fun exitToMain() {
        if (formNotificationTag) {
            // Set before navigating so the flag is already in place when the main screen starts.
            AppContextHolder.returningFromInfo = true
            // FORM_INFO=true is passed so the main screen can tell it was reopened from this page.
            ARouter.getInstance().build("/main/main")
                    .withBoolean("FORM_INFO", true)
                    .navigation()
            finish()
        } else {
            finish()
        }
    }

  override fun onStart() {
    super.onStart()
    // Set on every start, including returns from the background, not only the first one.
    AppContextHolder.infoPageStarted = true
  }

  override fun onDestroy() {
    super.onDestroy()

  }

  companion object {
    const val NONE = 0
  }
}
