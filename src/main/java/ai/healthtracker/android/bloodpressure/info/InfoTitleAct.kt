/*
 * Lists the info titles of one category, chosen by infoType, reached through "/main/infoTitle".
 * onCreate inflates the layout and injects the routed extras. It then logs a page event and loads
 * the category's items on the IO dispatcher. After that it switches to the main thread to set the
 * title, attach the adapter and wire the click, back and scroll handlers. Tapping an item routes
 * to the detail page with the item's type and detail type. Back may route to the main screen
 * first, depending on needBackHome.
 */
package ai.healthtracker.android.bloodpressure.info

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.tasks.AppContextHolder
import app.core.tasks.InfoCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.ToolbarScrollBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.info.adapter.InfoScrollListener
import app.info.adapter.InfoTitleAdapter

@Route(path = "/main/infoTitle")
class InfoTitleAct : BaseActivity() {

   @JvmField
    @Autowired(name = "INFO_TYPE")
    var infoType = 0

    /**
     * When true, back navigates to "/main/main" before finishing instead of just closing.
     */
    @JvmField
    @Autowired(name = "IS_NEED_BACK_HOME")
    var needBackHome: Boolean = false
    lateinit var _binding: ToolbarScrollBinding
    var adapter: InfoTitleAdapter? = null

    /**
     * While true, the next item click or back press logs INFO_FEA_BT once and clears it, so one
     * set produces at most one event.
     */
    @JvmField
    var featureTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.act_info_title)
        ARouter.getInstance().inject(this)
        // The catalog lookup runs here off the main thread, so the list stays empty until the
        // coroutine reaches its main-thread block.
        lifecycleScope.launch(Dispatchers.IO) {
            // 6001 blood pressure, 6002 blood sugar, 6003 health monitor, 6004 medication
            when (infoType) {
                6001 -> {
                    AnalyticsTracker.getInstance().logEvent("INFO_BP_PAGE")
                }
                6002 -> {
                    AnalyticsTracker.getInstance().logEvent("INFO_BS_PAGE")
                }
                6003 -> {
                    AnalyticsTracker.getInstance().logEvent("INFO_HM_PAGE")
                }
                6004 -> {
                    AnalyticsTracker.getInstance().logEvent("INFO_ME_PAGE")
                }
                else -> {
                }
            }

            val infos = InfoCatalog.instance.itemsByCategory(infoType, 0)
            // Views may only be touched on the main thread, hence the switch before binding.
            withContext(Dispatchers.Main) {
                // Any other type falls back to the blood-pressure title; for example, infoType 0
                // from a missing extra shows press_title.
                _binding.toolBar.title = getString(when(infoType) {
                    6001 -> R.string.press_title
                    6002 -> R.string.sugar_title
                    6003 -> R.string.info_hm_title
                    6004 -> R.string.info_mhi_title
                    else -> R.string.press_title
                })
                adapter = InfoTitleAdapter(this@InfoTitleAct, infos)
                _binding.infoTitleRecycler.layoutManager = LinearLayoutManager(applicationContext)
                _binding.infoTitleRecycler.adapter = adapter
                // FORM_NOTIFICATION_TAG is not set here, so the detail page's back just finishes
                // and returns to this list.
                adapter?.onItemClick = { type, detType ->
                    if (featureTracked) {
                        featureTracked = false
                        AnalyticsTracker.getInstance().logEvent("INFO_FEA_BT")
                    }
                    ARouter.getInstance().build("/main/infoDet")
                            .withInt("INFO_TYPE", type)
                            .withInt("INFO_DET_TYPE", detType)
                            .navigation()
                }
                // Routed through onBackPressed so the toolbar button gets the same tracking and
                // home navigation as the system back.
                _binding.toolBar.backBtn.setOnClickListener { onBackPressed() }
                // The listener receives this activity, so it may act on the activity's state while
                // scrolling.
                _binding.infoScroll.setOnScrollChangeListener(InfoScrollListener(this@InfoTitleAct))
            }
        }
    }

    override fun onBackPressed() {
        if (featureTracked) {
            featureTracked = false
            AnalyticsTracker.getInstance().logEvent("INFO_FEA_BT")
        }
        if (needBackHome) {
            ARouter.getInstance().build("/main/main").navigation()
            finish()
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        AppContextHolder.infoPageStarted = true
    }

    companion object {
        const val NONE = 0
    }
}
