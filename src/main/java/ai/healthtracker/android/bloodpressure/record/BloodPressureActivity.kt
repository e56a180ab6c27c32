/*
 * Hosts the blood pressure screens in a navigation host and picks the first one from launch flags.
 * ARouter injection fills the annotated fields from intent extras. onCreate then checks them in a
 * fixed order: history, then the result for recordId, then a new record. Otherwise it opens the
 * main record screen when at least one record is stored. A notification launch changes back
 * handling, and onDestroy clears two shared AppContextHolder flags.
 */
package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.DataCore
import android.os.Bundle
import androidx.activity.viewModels
import app.core.tasks.AppContextHolder
import blood.heartrate.bloodsugar.blood.R
import blood.heartrate.bloodsugar.blood.databinding.ActivityMainBinding
import app.chart.BloodPressureResultNavigator
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.health.utils.BloodPressureUsedFlagJob
import repository.BloodPressureRepository
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/press/main")
class BloodPressureActivity : AdActivity() {
    /**
     * Activity-scoped, so fragments asking for activityViewModels get this same instance; the
     * factory wraps a repository over the DAO from the DataCore singleton.
     */
    val viewModel: BloodPressureViewModel by viewModels {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.getInstance().bloodPressureDao))
    }

    /**
     * These defaults stay when the intent lacks the extra, because the injector passes each
     * field's current value as the fallback.
     */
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
    val navOptions = navOptions { popUpTo(R.id.NewRecordFragment) { inclusive = true } }

    override fun onBackPressed() {
        // A launch with the notification flag leaves through the "/main/main" route and finishes,
        // skipping the default back handling.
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

        // This scope is not tied to the activity's lifecycle, so the job runs on the IO dispatcher
        // and is not cancelled when the activity is destroyed.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { BloodPressureUsedFlagJob(this@BloodPressureActivity).run() }

        ARouter.getInstance()
        // Must run before the when below, or every flag reads its default and the record count
        // branch is always taken.
        ARouter.getInstance().inject(this)
        // Creates the view model before any navigation happens.
        viewModel
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The first true flag wins: with both navigateHistory and navigateResult set, only the
        // history screen opens.
        when {
            navigateHistory -> {
                navController.navigate(R.id.BloodPressureHistoryFragment, null, navOptions)
            }
            navigateResult -> {
                BloodPressureResultNavigator.openResult(navController, recordId, navOptions)
            }
            navigateNewRecord -> {
                navController.navigate(R.id.NewRecordFragment, null, navOptions)
            }
            else -> {
                // With zero records nothing is navigated, so the graph's start destination stays
                // on screen.
                if (viewModel.repository.dao.getAllRecordsCount() > 0) {
                    navController.navigate(R.id.BloodPressureFragment, null, navOptions)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.bloodPressureOpened = false
        AppContextHolder.bloodPressureActive = false
    }
}
