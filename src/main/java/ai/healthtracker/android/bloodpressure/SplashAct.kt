/*
 * Runs the splash screen. onCreate finishes other started activities, checks and inflates the
 * layout, and passes the launching intent to handleIntent, which logs notification and shortcut
 * analytics, starts the notify service and checks the network. With no usable network it routes to
 * the network tips screen; otherwise initAndRequestPermissions sets up the ad managers and may ask
 * for notification permission, and either path ends in repeatOnStarted. That reruns runProgress
 * each time the activity reaches STARTED, animating the bar on a cold or hot path before
 * showAdOrRun shows an app-open ad or calls goToMain at once. The ad and SplashState callbacks are
 * shared static slots, and each progress run clears them before it starts.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.NotificationCore
import ai.healthtracker.android.base.core.SendRecallNotification
import ai.healthtracker.android.base.core.startNotifyService
import ai.healthtracker.android.heartrate.ActivityRegistry
import ads.AppOpenAdCallback
import ads.AppOpenAdManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import blood.heartrate.bloodsugar.blood.R
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.unitmdf.UnityPlayerNative
import hm.mod.update.up
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layouts.ProgressBarBinding
import app.health.utils.NetworkMonitor
import state.SplashState
import app.core.tasks.AppContextHolder
import app.bloodpressure.coroutines.SplashLogEventCoroutine
import app.bloodpressure.coroutines.splashInitTemp
import common.isNotifyServiceStarted
import tasks.PayVip
import app.core.tasks.PendingItems
import app.core.tasks.getBoolean
import app.health.utils.isNotificationAllowed
import java.util.Date

/**
 * @Description: app闪屏页
 */
@SuppressLint("CustomSplashScreen")
@Route(path = "/main/splash")
class SplashAct : BaseActivity() {

    /**
     * The generated injector sets this from the "HOT_START" extra. True selects the short hot path
     * in runProgress and the narrower activity clean-up in onCreate.
     */
    @JvmField
    @Autowired(name = "HOT_START")
    var hotStart = false

    private val logTag = "SplashActLog"
    /**
     * The bar restarts from this value on every progress run, so only max minus 5 steps are
     * animated.
     */
    private val startProgress = 5 //初始进度条
    /**
     * Total milliseconds spread over the remaining bar steps on the quick-fill paths.
     */
    private val progressStepDelay: Long = 1000
    /**
     * Total milliseconds spread over the bar on the cold path that waits for an ad. For example, a
     * max of 100 gives 12000 / 95, truncated to 126 ms per step.
     */
    private val timeoutMillis: Long = 12000

    companion object{
        /**
         * Resets the shared callbacks and the bar, fills the bar on one of three timings, then
         * hands goToMain to showAdOrRun. Only a cold start that is not the first one polls for the
         * app-open ad while it fills.
         */
        suspend fun runProgress(b: SplashAct) {
            if (!b.hotStart) {
                AnalyticsTracker.getInstance().logEvent("SPLASH_COLD_PAGE")
                // Nulls the callbacks that an earlier showAdOrRun installed, so each run starts
                // with empty slots.
                AppOpenAdManager.onShowStart = null
                AppOpenAdManager.onShowEnd = null
                AppOpenAdManager.onShowFail = null
                AppOpenAdManager.onShowSkip = null
                SplashState.callbackA = null
                SplashState.callbackB = null
                SplashState.callbackC = null
                b.mBinding.progressBar.progress = b.startProgress

                // The flag is cleared here, so only a run that sees it true takes the quick fill;
                // later cold runs take the polling path.
                if (SplashState.showFirst) {
                    SplashState.showFirst = false
                    // For example, with a max of 100 this is 1000 / 95, about 10.5, truncated to
                    // 10 ms per step.
                    val delayPer = (b.progressStepDelay.toFloat() / (b.mBinding.progressBar.max-b.startProgress)).toLong()
                    delay(delayPer)
                    fillProgress(b, delayPer)
                } else {
                    val delayPer = (b.timeoutMillis.toFloat() / (b.mBinding.progressBar.max-b.startProgress)).toLong()
                    delay(delayPer)
                    // Advances one step per delayPer. From progress 20 on, every step re-checks
                    // whether to stop waiting.
                    while (true) {
                        b.mBinding.progressBar.progress++

                        if (b.mBinding.progressBar.progress>=20) {
                            // True only when an ad object exists and loadTime is less than four
                            // hours (14,400,000 ms) old. A null ad gives false.
                            val hasAppOpenAd = AppOpenAdManager.ad?.let {
                                val dateDifference: Long = Date().time - AppOpenAdManager.loadTime
                                val numMilliSecondsPerHour: Long = 3600000
                                dateDifference < numMilliSecondsPerHour * 4
                            } ?: false

                            // keep waiting only while an ad is still loading and the bar is not full
                            if (hasAppOpenAd || !AppOpenAdManager.loaded
                                || b.mBinding.progressBar.progress>=b.mBinding.progressBar.max) {
                                // Snapping to max on break means showAdOrRun always sees a full
                                // bar. With loaded true and no fresh ad, the loop runs until the
                                // bar reaches max by itself, about timeoutMillis after the start.
                                b.mBinding.progressBar.progress = b.mBinding.progressBar.max
                                break
                            }
                        }
                        delay(delayPer)
                    }
                }

                AnalyticsTracker.getInstance().logEvent("SPLASH_COLD_COM")
                // goToMain is passed as a callback, so navigation can wait until an ad ends or
                // fails.
                b.showAdOrRun {
                    b.goToMain()
                }
            } else {
                // Hot path: the same clean-up and reset, then always the quick fill, with no
                // waiting on ad loading.
                AnalyticsTracker.getInstance().logEvent("SPLASH_HOT_PAGE")
                AppOpenAdManager.onShowStart = null
                AppOpenAdManager.onShowEnd = null
                AppOpenAdManager.onShowFail = null
                AppOpenAdManager.onShowSkip = null
                SplashState.callbackA = null
                SplashState.callbackB = null
                SplashState.callbackC = null
                b.mBinding.progressBar.progress = b.startProgress
                val delayPer = (b.progressStepDelay.toFloat() / (b.mBinding.progressBar.max-b.startProgress)).toLong()
                delay(delayPer)
                fillProgress(b, delayPer)
                AnalyticsTracker.getInstance().logEvent("SPLASH_HOT_COM")
                b.showAdOrRun {
                    b.goToMain()
                }
            }
        }

        /**
         * The check comes before the delay, so there is no wait after the last step. From 5 to a
         * max of 100 that is 95 increments and 94 inner delays, plus the caller's first delay,
         * about 950 ms at 10 ms each.
         */
        private suspend fun fillProgress(b: SplashAct, delayPer: Long) {
            while (true) {
                b.mBinding.progressBar.progress++

                if (b.mBinding.progressBar.progress>=b.mBinding.progressBar.max) {
                    break
                }
                delay(delayPer)
            }
        }

        /**
         * Marks the splash as running and sets up both ad managers. It then either asks for
         * notification permission or starts the progress run directly. The request is made only
         * when the stored "HEART_RATE_GUIDE_SPLASH" flag (default true) is set, notifications are
         * not allowed, and the device runs API 33 or later, where POST_NOTIFICATIONS is a runtime
         * permission.
         */
        suspend fun initAndRequestPermissions(b: SplashAct) {
            AppContextHolder.splashRunning = true

            AppOpenAdManager.initialize(b.applicationContext)

            AdManager.init(b)

            if (getBoolean(b, "HEART_RATE_GUIDE_SPLASH", true)
                && !isNotificationAllowed(b) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The progress run is not started here. It waits for the permission result, which
                // calls repeatOnStarted whether the permission is granted or denied.
                b.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                AnalyticsTracker.getInstance().logEvent("SYS_NOTI_POP")
            } else {
                b.repeatOnStarted()
            }
        }
    }

    /**
     * Forwards the notification and shortcut extras to the main route, using defaults (empty
     * string, -1 for shortcut_type, 0 for the other ints) when they are missing. It then finishes,
     * which takes the splash off the back stack.
     */
    internal fun goToMain() {
        AnalyticsTracker.getInstance().logEvent("SPLASH_SUC")
        ARouter.getInstance().build("/main/main")
            .withString("notification_class_name", intent.getStringExtra("notification_class_name")?:"")
            .withInt("shortcut_type", intent.getIntExtra("shortcut_type", -1))
            .withString("NOTIFICATION_LOG_EVENT", intent.getStringExtra("NOTIFICATION_LOG_EVENT")?:"")
            .withString("NOTIFICATION_LOG_EVENT_TYPE", intent.getStringExtra("NOTIFICATION_LOG_EVENT_TYPE")?:"")
            .withInt("FORM_NOTIFICATION_RESIDENT_TAG", intent.getIntExtra("FORM_NOTIFICATION_RESIDENT_TAG", 0))
            .withInt("INFO_TYPE", intent.getIntExtra("INFO_TYPE", 0))
            .withInt("INFO_DET_TYPE", intent.getIntExtra("INFO_DET_TYPE", 0))
            .withTransition(R.anim.fade_in, R.anim.fade_out)
            .navigation(this)

        finish()
    }

    /**
     * When an ad is available, installs the callbacks and shows the ad; f then runs only from
     * onShowEnd or onShowFail, so navigation waits for the ad. Otherwise it calls initialize and
     * runs f at once.
     */
    fun showAdOrRun(f:()->Unit) {
        AnalyticsTracker.getInstance().logEvent("SPLASH_TIMEOK")
        if (AppOpenAdManager.isAvailable()) {
            // Cleared before the ad shows. initAndRequestPermissions set it to true.
            AppContextHolder.splashRunning = false
            AppOpenAdManager.onShowStart = {
                AnalyticsTracker.getInstance().logEvent("SPLASH_OPEN_SHOWN")
                AnalyticsTracker.getInstance().logEvent("SPLASH_SHOWN")
                AppOpenAdManager.initialize(applicationContext)
                this@SplashAct.PayVip()
            }
            AppOpenAdManager.onShowEnd = {
                AppOpenAdManager.initialize(applicationContext)
                f()
            }
            AppOpenAdManager.onShowFail = {
                AppOpenAdManager.initialize(applicationContext)
                f()
            }
            AppOpenAdManager.onShowSkip = {
                this@SplashAct.SendRecallNotification()
            }
            // The content callback is attached before show. The ad reference is nulled straight
            // after, so a later run's freshness check in runProgress finds no ad.
            AppOpenAdManager.ad?.fullScreenContentCallback = AppOpenAdCallback()
            AppOpenAdManager.ad?.show(this)
            AppOpenAdManager.ad = null
        } else {
            AppOpenAdManager.initialize(applicationContext)
            f()
        }
    }

    /**
     * Assigned in onCreate only when both required views exist. runProgress reads it, so no
     * progress run may start before onCreate sets it; a lateinit read before assignment throws.
     */
    private lateinit var mBinding: ProgressBarBinding

    /**
     * Holds the current progress coroutine; each repeatOnStarted call cancels and replaces it.
     */
    private var progressJob: Job? = null

    /**
     * The launched job restarts runProgress, from startProgress, every time the lifecycle
     * re-enters STARTED and cancels it on stop. Because coroutineScope waits for its children,
     * this call suspends until that job ends, either through cancellation or when the activity is
     * destroyed.
     */
    suspend fun repeatOnStarted(): Job = coroutineScope {
        progressJob?.cancel()
        launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                runProgress(this@SplashAct)
            }
        }.also { progressJob = it }
    }

    /**
     * Bridges the non-suspending launcher callback into lifecycleScope.
     */
    private fun handlePermissionResult(grant: Boolean) {
        lifecycleScope.launch {
            handlePermissionResultSuspend(grant)
        }
    }

    /**
     * Both outcomes start the progress run; they differ only in the events logged.
     */
    private suspend fun handlePermissionResultSuspend(grant: Boolean) { // 将 grant 参数传递给协程
        if (grant) {
            AnalyticsTracker.getInstance().logEvent("SYS_NOTI_ALLOW")
            repeatOnStarted()
        } else {
            AnalyticsTracker.getInstance().logEvent("SYS_NOTI_DENY")
            AnalyticsTracker.getInstance().logEvent("SYS_NOTI_RT")
            repeatOnStarted()
        }
    }

    /**
     * Runs from onCreate and again for each intent delivered through onNewIntent.
     */
    private fun handleIntent(intent: Intent?){
        lifecycleScope.launch {
            SplashLogEventCoroutine(this@SplashAct).run()
        }

        // A null intent gives a null type, which is not 0, so it falls to the else branch and logs
        // "RES_CLK".
        val type = intent?.getIntExtra("FORM_NOTIFICATION_RESIDENT_TAG",0)
        if (type == 0) {
            if (intent?.getBooleanExtra("FORM_NOTIFICATION_TAG",false) == true) {
                // Request codes 1 to 12 each map to one click event; any other code logs nothing
                // here.
                when (intent.getIntExtra("notification_cation_request_code",0)) {
                    1 -> {AnalyticsTracker.getInstance().logEvent("NEW_NOTI_BP_CLK")}
                    2 -> {AnalyticsTracker.getInstance().logEvent("NEW_NOTI_BS_CLK")}
                    3 -> {AnalyticsTracker.getInstance().logEvent("NEW_NOTI_HR_CLK")}
                    4 -> {AnalyticsTracker.getInstance().logEvent("NOTI_HR_CLK")}
                    5 -> {AnalyticsTracker.getInstance().logEvent("NOTI_BP_CLK")}
                    6 -> {AnalyticsTracker.getInstance().logEvent("NOTI_BS_CLK")}
                    7 -> {AnalyticsTracker.getInstance().logEvent("NOTI_HR_INT_CLK")}
                    8 -> {AnalyticsTracker.getInstance().logEvent("NOTI_BP_INT_CLK")}
                    9 -> {AnalyticsTracker.getInstance().logEvent("NOTI_BS_INT_CLK")}
                    10 -> {AnalyticsTracker.getInstance().logEvent("NOTI_INFO_CLK")}
                    11 -> {AnalyticsTracker.getInstance().logEvent("WEA_NOTI_D_CLK")}
                    12 -> {AnalyticsTracker.getInstance().logEvent("WEA_NOTI_N_CLK")}
                }
                if (intent.getBooleanExtra("FORM_FIRST_NOTIFICATION_TAG",false) == true) {
                    AnalyticsTracker.getInstance().logEvent("FIRST_NOTI_CLK")
                }
            }
        } else {
            AnalyticsTracker.getInstance().logEvent("RES_CLK")
            if (type == 2004) {
                AnalyticsTracker.getInstance().logEvent("RESIDENT_WEA_CLK")
            }
        }

        // For a value that contains a colon, "a:b" logs the event "a" with the value "b", while
        // "a:b:c" splits into three parts and logs nothing. A value without a colon is logged as a
        // single event name.
        val logEvent = intent?.getStringExtra("NOTIFICATION_LOG_EVENT") ?: ""
        val logEventType = intent?.getStringExtra("NOTIFICATION_LOG_EVENT_TYPE") ?: ""
        if (logEvent.isNotEmpty()) {
            if (logEvent.contains(":")) {
                val arr = logEvent.split(":")
                if (arr.size==2) {
                    AnalyticsTracker.getInstance().logEvent(arr[0], arr[1])
                }
            } else {
                // 发送log统计事件
                AnalyticsTracker.getInstance().logEvent(logEvent)
            }
        }
        if (logEventType.isNotEmpty()) {
            // 发送log统计事件
            AnalyticsTracker.getInstance().logEvent(logEventType)
        }

        DataCore.DataCoreHolder.getInstance().fetchRemoteConfig()

        //关闭所有Activity
        if (ActivityRegistry.activities.size>0) {
            // Finishes every registered activity, then clears the registry. If a finish call
            // throws, the exception is printed and the registry is left uncleared.
            try {
                for (ac in ActivityRegistry.activities) {
                    ac.finish()
                }
                ActivityRegistry.activities.clear()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!isNotifyServiceStarted) {
            startNotifyService(this, true)
        }

        //网络检查
        val connManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // 通过连接管理器判断网络状态
        val info: NetworkInfo? = connManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network. In that case, or when the
        // network is unavailable, no ad set-up or progress run starts.
        if (info == null || !info.isAvailable) {
            AnalyticsTracker.getInstance().logEvent("NONET_PAGE")
            ARouter.getInstance()
                .build("/common/network_tips")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(this)
            finish()
        } else {
            // Ad set-up and the permission step run in lifecycleScope, so they stop with the
            // activity.
            lifecycleScope.launch {
                initAndRequestPermissions(this@SplashAct)
            }
        }
    }

    /**
     * Registered as a field initializer, since the result API requires registration before the
     * activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted) // 将结果传递给一个独立的函数
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        super.onCreate(savedInstanceState)

        // Must run before hotStart is read below; otherwise hotStart keeps its default of false.
        ARouter.getInstance().inject(this)

        // A hot start finishes only activities that are not BaseActivity, plus other SplashAct
        // instances. A cold start finishes every other started activity.
        if (hotStart) {
            val finishActivitiesWhenStart = (BaseApp.instance ?: BaseApp()).startedActivities
            finishActivitiesWhenStart.forEach { ac ->
                if (ac !is BaseActivity) {
                    ac.finish()
                }
                if (ac is SplashAct && ac!=this) {
                    ac.finish()
                }
            }
        } else {
            val finishActivitiesWhenStart = (BaseApp.instance ?: BaseApp()).startedActivities
            finishActivitiesWhenStart.forEach { ac ->
                if (ac != this) {
                    ac.finish()
                }
            }
        }

        // The layout is checked by hand: both logo_anim and pro must exist. id tracks the last
        // view looked up, so the exception names the missing one; for example, a layout with
        // logo_anim but no pro reports pro.
        val view = layoutInflater.inflate(R.layout.act_splash, null, false)
        var id = R.id.logo_anim
        if (view.findViewById<LottieAnimationView>(id) != null) {
            id = R.id.pro
            val progressBar = view.findViewById<ProgressBar>(id)
            if (progressBar != null) {
                mBinding = ProgressBarBinding(view as ConstraintLayout, progressBar)
                setContentView(view)

                // Runs on the IO dispatcher alongside handleIntent rather than before it.
                lifecycleScope.launch(Dispatchers.IO) {
                    splashInitTemp(this@SplashAct)
                }

                //处理意图
                handleIntent(intent)

                UnityPlayerNative.Init(this)
                // Returning here skips the missing-view exception below.
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so goToMain and onStart keep reading the original launching
        // intent while this one is only logged and acted on here.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so a restart from the background logs these events again.
        if (NetworkMonitor.isConnected()) {
            AnalyticsTracker.getInstance().logEvent("LOADING_NET_ON")
        }

        // "APP_ICON_CLK" is logged whenever notification_class_name is missing or empty.
        if (intent.getStringExtra("notification_class_name").isNullOrEmpty()) {
            AnalyticsTracker.getInstance().logEvent("APP_ICON_CLK")
        }

        NotificationCore.getInstance()

        // Each start clears the list before refilling it with the fixed IDs, so repeated onStart
        // calls never stack duplicates.
        AppContextHolder.pendingIds.clear()
        AppContextHolder.pendingIds.addAll(listOf(5005, 5006, 5007, 5008, 5009))

        PendingItems.pending.clear()
        PendingItems.pending.addAll(listOf(5005, 5006, 5007, 5008, 50010))
    }

    override fun onStop() {
        super.onStop()
    }


}
