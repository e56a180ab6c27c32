package ai.healthtracker.android.base.activity

import android.os.Bundle
import app.dispatch.ViewClickHandler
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
        findViewById<android.view.View>(R.id.btn_network_settings)?.setOnClickListener(ViewClickHandler(this, 0))
    }
}
