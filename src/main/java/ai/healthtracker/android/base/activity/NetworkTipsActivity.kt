package ai.healthtracker.android.base.activity

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Opened by the splash when there is no network. Its button opens the wireless settings.
 */
@Route(path = "/common/network_tips")
class NetworkTipsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_network_tips)
        // The work of app.dispatch.ViewClickHandler's case 0, which compiles only with every job's screens.
        findViewById<android.view.View>(R.id.btn_network_settings)?.setOnClickListener {
            AnalyticsTracker.getInstance().logEvent("NONET_PAGE_CLK")
            startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
        }
    }
}
