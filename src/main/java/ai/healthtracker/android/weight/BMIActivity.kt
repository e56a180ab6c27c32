/*
 * Hosts the BMI screens. It reads a start value that ARouter injects and copies it into the shared
 * BMIViewModel as tickCount, then chooses the first screen in its navigation host. If records are
 * stored, value 1 opens the tracker screen and value 0 opens the BMI screen. If no records are
 * stored, it opens the new-record screen with FROM set to 4. Each of these navigations clears the
 * graph first, so back leaves the activity.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecordDao
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import databinding.ActivityMainBmiBinding
import app.weight.model.BMIViewModel
import app.weight.model.BMIViewModelFactory
import repository.BMIRecordRepository
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/bmi/main")
class BMIActivity : BaseActivity() {

    @Autowired(name = "KEY_BMI_START_FROM")
    @JvmField
    var startFrom = 0

    val viewModel: BMIViewModel by viewModels {
        BMIViewModelFactory(application , BMIRecordRepository(DataCore.instance.bmiRecordDao), )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line reads startFrom, or the default 0 is copied
        // instead.
        ARouter.getInstance().inject(this)
        viewModel.tickCount = this.startFrom
        val binding = ActivityMainBmiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navOptions = navOptions(NavOptionsConfig)
        // The record count is read synchronously on the main thread. When records exist and
        // tickCount is neither 0 nor 1, no navigation happens and the graph's start destination
        // stays shown.
        if ((viewModel.repository.dao as BMIRecordDao).getRecordsCount() > 0) {
            if (viewModel.tickCount == 1) {
                findNavController(R.id.nav_host_fragment).navigate(R.id.BMITrackerFragment, null, navOptions)
            } else if (viewModel.tickCount == 0) {
                findNavController(R.id.nav_host_fragment).navigate(R.id.BMIFragment, null, navOptions)
            }
        } else {
            findNavController(R.id.nav_host_fragment).navigate(
                R.id.NewBMIRecordFragment,
                bundleOf("FROM" to 4),
                navOptions
            )
        }
    }

    /**
     * Passed to navOptions as the builder lambda. Popping up to the graph id with inclusive set
     * clears the whole back stack before the chosen destination is pushed.
     */
    private object NavOptionsConfig : (NavOptionsBuilder) -> Unit {

        override fun invoke(build: NavOptionsBuilder) {
            build.popUpTo(R.id.nav_graph) {
                inclusive = true
            }
        }
    }
}
