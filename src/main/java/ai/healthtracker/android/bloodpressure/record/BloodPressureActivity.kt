package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.DataCore
import android.os.Bundle
import androidx.activity.viewModels
import app.core.tasks.AppContextHolder
import b.d_2
import b.f_2
import blood.heartrate.bloodsugar.blood.R
import blood.heartrate.bloodsugar.blood.databinding.ActivityMainBinding
import app.util2.DataHolder
import app.chart.BloodPressureResultNavigator
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory
import control.state.z_2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import gh.s0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.health.utils.BloodPressureUsedFlagJob
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/press/main")
class BloodPressureActivity : AdActivity() {
    val viewModel: BloodPressureViewModel by viewModels {
        BloodPressureViewModelFactory(DataHolder(DataCore.getInstance().bloodPressureDao))
    }

    @Autowired(name = "FORM_NOTIFICATION_TAG")
    @JvmField
    var formNotification = false
    @Autowired(name = "KEY_BP_IS_NAVIGATE_RESULT")
    @JvmField
    var navigateResult = false
    @Autowired(name = "KEY_BP_IS_NAVIGATE_HISTORY")
    @JvmField
    var navigateHistory = false
    @Autowired(name = "KEY_BP_RECORD_ID")
    @JvmField
    var recordId = 0
    @Autowired(name = "KEY_BP_NAVIGATE_NEW_RECORD")
    @JvmField
    var navigateNewRecord = false
    // Pops up to and including the new record screen.
    val navOptions =
        z_2(false, false, R.id.NewRecordFragment, true, false, -1, -1, -1, -1)

    /**
     * When opened from a notification, back opens "/main/main" and finishes this activity instead
     * of the default back handling.
     */
    override fun onBackPressed() {
        if (formNotification) {
            ARouter.getInstance()
            ARouter.getInstance().build("/main/main").navigation()
            finish()
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        CoroutineScope(f_2.d() + s0_2.b).launch(block = BloodPressureUsedFlagJob(this, null))

        ARouter.getInstance()
        ARouter.getInstance().inject(this)
        // Creates the view model before any navigation happens.
        viewModel
        // Only the first true flag is used, in the order history, result, new record; recordId is
        // 0 when its extra is absent.
        when {
            navigateHistory -> {
                d_2.i(this).h(R.id.BloodPressureHistoryFragment, null, navOptions)
            }
            navigateResult -> {
                BloodPressureResultNavigator.openResult(d_2.i(this), recordId, navOptions)
            }
            navigateNewRecord -> {
                d_2.i(this).h(R.id.NewRecordFragment, null, navOptions)
            }
            else -> {
                // With no stored records, no navigation is made here and the screen the layout
                // starts with stays shown.
                if (viewModel.repository.dao.getAllRecordsCount() > 0) {
                    d_2.i(this).h(R.id.BloodPressureFragment, null, navOptions)
                }
            }
        }
    }

    /**
     * Both flags are reset whenever the activity is destroyed, including on configuration changes.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.bloodPressureOpened = false
        AppContextHolder.bloodPressureActive = false
    }
}
