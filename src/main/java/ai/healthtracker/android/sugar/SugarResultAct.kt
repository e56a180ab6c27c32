/*
 * Shows the sugar result screen for the bean id read from the "beanId" intent extra. onCreate adds
 * the activity to ActivityStack and clears 5007 and type 2 from shared collections. It then binds
 * the layout, wires the click handlers, and starts the result, indicator and statistics work, plus
 * a native ad. Each sugarLiveData emission requests notification permission and schedules monitor
 * work, and a granted result enables the reminder. Back, toolbar back and done all go through
 * showRatingOrFinish, which can show a rate dialog before the activity finishes.
 */
package ai.healthtracker.android.sugar

import ai.healthtracker.android.base.activity.ResultActivity
import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.defaultTypes
import ai.healthtracker.android.base.view.navigateInResult
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import app.binding.AbstractSugarResultBinding
import blood.heartrate.bloodsugar.blood.R
import app.dialog2.RateDialog
import app.dialog2.showRateDialog
import app.dispatch.DispatchClickListener
import app.dispatch.goOthers
import app.dispatch.ViewClickHandler
import app.extensions.requestFirstNotificationPermission
import kotlinx.coroutines.launch
import ruler.RulerStyleable
import app.sugar.HideAndAnimateAction
import app.sugar.enableReminderCoroutine
import app.sugar.initResultCoroutine
import app.sugar.InitStatisticsAction
import app.sugar.InitSugarIndicatorAction
import app.sugar.SugarResultViewModel
import app.sugar.VisibilityToggle
import app.core.tasks.AppContextHolder
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.PendingItems
import app.core.tasks.WorkScheduler
import app.core.tasks.getBoolean

class SugarResultAct : ResultActivity() {
    companion object {
        const val CLASS_INIT = 0
        const val defaultIndex = 0
    }

    val viewModel: SugarResultViewModel by viewModels()
    /**
     * Set only by setContentView in onCreate; every other use goes through safe calls.
     */
    var binding: AbstractSugarResultBinding? = null

    /**
     * Read with a safe call in the sugarLiveData observer, so while it is null no permission
     * request is launched.
     */
    private var resultLauncher: ActivityResultLauncher<Int>? = null

    override fun onBackPressed() {
        showRatingOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.elements.add(this)
        AppContextHolder.openXBActivity = true
        // Each removal is guarded by contains, so it does nothing when the value is absent.
        if (AppContextHolder.ignore.contains(5007)) {
            AppContextHolder.ignore.remove(5007)
        }
        if (PendingItems.pending.contains(5007)) {
            PendingItems.pending.remove(5007)
        }
        if (defaultTypes.contains(2)) {
            defaultTypes.remove(2)
        }
        requestFirstNotificationPermission(null)
        // A missing extra yields 0, which is still stored as beanId and passed to
        // initResultCoroutine.
        val id = intent.getIntExtra("beanId", 0)
        viewModel.beanId = id
        binding = DataBindingUtil.setContentView<AbstractSugarResultBinding>(this, R.layout.act_sugar_result)
        AnalyticsTracker.instance.logEvent("BS_RES_PAGE")

        binding?.toolBar?.apply {

            onBackClick = {
                showRatingOrFinish()
            }

            onDoneClick = {
                AnalyticsTracker.instance.logEvent("RES_DONE_CLK")
                showRatingOrFinish()
            }
        }

        binding?.clickListener = DispatchClickListener(this, 19)

        binding?.infoResultView?.onItemClick = {
            lifecycleScope.launch {
                goOthers(this@SugarResultAct)
            }
        }

        viewModel.sugarLiveData.observe(this) {
            // Every emission launches the permission contract with input 1 and schedules monitor
            // work again, so repeated emissions repeat both.
            resultLauncher?.launch(1)
            WorkScheduler.scheduleMonitorWork(
                this@SugarResultAct,
                SugarResultAct::class.java,
                2
            )
        }

        binding?.funItemView?.apply {
            refresh()
            // goOthers runs in a coroutine, while navigateInResult and finish run at once inside
            // the click.
            onClick = {
                lifecycleScope.launch {
                    goOthers(this@SugarResultAct)
                }
                navigateInResult()
                this@SugarResultAct.finish()
            }
        }

        // Registration happens during onCreate, because the Activity Result API requires launchers
        // to be registered before the activity is started.
        resultLauncher =
            registerForActivityResult(
                NotificationPermissionContract(this@SugarResultAct),
            ) { result ->
                // Turning notifications on from the prompt switches the sugar reminder on.
                if (result.granted) {
                    lifecycleScope.launch { enableReminderCoroutine(viewModel, this@SugarResultAct) }
                }
            }

        // The result loads in the view model's scope, while the indicator and statistics actions
        // run in the activity's lifecycleScope.
        viewModel.viewModelScope.launch { initResultCoroutine(viewModel, id, this@SugarResultAct) }

        lifecycleScope.launch {
            InitSugarIndicatorAction(this@SugarResultAct).execute()
        }

        binding?.viewMoreTrackersText?.setOnClickListener {
            ARouter.getInstance().build("/main/main").navigation()
        }

        lifecycleScope.launch {
            InitStatisticsAction(this@SugarResultAct).execute()
        }

        try {
            // If the binding has no ad view, the !! on adView throws into the catch below.
            binding?.let {
                AdManager.showNative(
                    this,
                    it.adView!!,
                    VisibilityToggle(it),
                    HideAndAnimateAction(it, this, this)
                )
            }
        } catch (t: Throwable) {
            // Failures while showing the native ad are ignored.
        }
        binding?.viewMoreTrackersText?.setOnClickListener(ViewClickHandler(this, 24))
    }

    /**
     * runCatching covers only the logging and the coroutine launch, not the rating check that runs
     * later. RATING_ENABLE defaults to true, so the dialog shows unless the setting is stored as
     * false. In both cases the activity finishes, either from the dialog's callback or directly.
     */
    private fun showRatingOrFinish() = kotlin.runCatching {
        AnalyticsTracker.instance.logEvent("RES_PAGE_RT")

        lifecycleScope.launch {
            if (getBoolean(this@SugarResultAct, "RATING_ENABLE", true)) {
                RateDialog().showRateDialog(this@SugarResultAct, supportFragmentManager) {
                    this@SugarResultAct.finish()
                }
            } else {
                this@SugarResultAct.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the flag that onCreate set to true.
        AppContextHolder.openXBActivity = false
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.logEvent("RES_PAGE")

        // Pre-increment means that with pageCount at 0, this start logs RES_PAGE1. When the count
        // reaches 7 or more, the when falls to else and logs an empty name.
        val k = ++RulerStyleable.pageCount
        AnalyticsTracker.instance.logEvent(
            when (k) {
                1 -> "RES_PAGE1"
                2 -> "RES_PAGE2"
                3 -> "RES_PAGE3"
                4 -> "RES_PAGE4"
                5 -> "RES_PAGE5"
                6 -> "RES_PAGE6"
                else -> ""
            }
        )
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
