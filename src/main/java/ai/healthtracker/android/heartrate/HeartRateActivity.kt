/*
 * Hosts the heart-rate flow as the ARouter destination /heart/main and swaps fragments into a
 * single root container. onCreate inflates the layout, registers a notification-permission
 * launcher, adds itself to ActivityRegistry, injects the two intent flags, runs BpmUsedFlagSaver
 * on an IO dispatcher, starts InitFragmentCoroutine on the lifecycle scope and routes
 * GuideViewModel.liveData to ResultCodeHandler. A permission result for request 14011 either logs
 * success and sets the view model to step 1, or stores CAMERA_PERMISSION_REFUSED and finishes.
 * onDestroy empties the registry and resets three AppContextHolder flags.
 */
package ai.healthtracker.android.heartrate

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import blood.heartrate.bloodsugar.blood.R
import app.health.utils.BpmUsedFlagSaver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.heartrate.HeartRateGuideFragment
import app.heartrate.flow.InitFragmentCoroutine
import app.heartrate.flow.ResultCodeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding2.TwoFrameBinding
import app.core.tasks.AppContextHolder
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.saveBoolean
import app.heartrate.guide.GuideViewModel
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.SupervisorJob

@Route(path = "/heart/main")
class HeartRateActivity : AdActivity() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    val viewModel: GuideViewModel by viewModels()

    private val binding: TwoFrameBinding by lazy {
        // Inflated with no parent, so the root keeps its own layout params; the elvis turns a null
        // inflate result into an explicit NullPointerException.
        val rootView = layoutInflater.inflate(R.layout.activity_heart_rate, null, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a FrameLayout or this cast throws; both binding arguments are
        // this same root view.
        val layout = rootView as FrameLayout
        val mBinding = TwoFrameBinding(layout, layout)
        mBinding
    }

    // 使用 @Autowired 标注你想自动注入的数据域
    @JvmField
    @Autowired(name = "IS_GO_GUIDE")
    var isGoGuide: Boolean = false

    @JvmField
    @Autowired(name = "IS_FROM_HOME")
    var isFromHome: Boolean = false

    /** Set when this run measures again from a result; leaving then only closes the screen. */
    var isRetake = false

    companion object {

        const val INITIAL_VALUE = 0

        /**
         * Replaces the current fragment with a guide fragment whose KEY_IS_SHOW_SKIP argument
         * carries isShowSkip.
         */
        @JvmStatic
        fun showSkipFragment(
            activity: HeartRateActivity,
            isShowSkip: Boolean
        ) {
            val fragment = HeartRateGuideFragment().apply {
                arguments = bundleOf(
                    "KEY_IS_SHOW_SKIP" to isShowSkip
                )
            }
            activity.replaceFragment(fragment)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment is in heart_rate_root before adding the new one.
        transaction.replace(R.id.heart_rate_root, fragment)
        // Commit runs the transaction asynchronously and throws if the activity has already saved
        // its state.
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Int>

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.leftFrame)
        // Registration has to happen during creation, before the activity is started; the result
        // callback ignores the outcome.
        permissionLauncher = registerForActivityResult(NotificationPermissionContract(this)) { }
        // Stays in the registry until onDestroy clears the whole list.
        ActivityRegistry.activities.add(this)

        ARouter.getInstance()
        // Fills isGoGuide and isFromHome from the intent before the coroutines below are started.
        ARouter.getInstance().inject(this)

        // This scope is not tied to the lifecycle, so the save is not cancelled when the activity
        // is destroyed.
        CoroutineScope(SupervisorJob().plus(Dispatchers.IO)).launch {
            BpmUsedFlagSaver(this@HeartRateActivity).save()
        }

        // Runs on the main thread and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            InitFragmentCoroutine(this@HeartRateActivity).run()
        }

        // Values reach the handler only while this activity is at least started.
        viewModel.liveData
            .observe(this, Observer(ResultCodeHandler(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityRegistry.activities.clear()
        // Resets these flags however the screen was left, including a finish after a permission
        // denial.
        AppContextHolder.isHeartRateRunning = false;
        AppContextHolder.isGuideShown = false;
        AppContextHolder.isPermissionGranted = false;
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only this request code is handled; other codes get only the super call.
            14011 -> {
                // If request is cancelled, the result arrays are empty.
                val flag = if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsTracker.instance.logEvent("HR_PERM_SUC")
                    // A grant moves the view model on to step 1.
                    viewModel.setStep(1)
                    true
                } else {
                    false
                }
                if (!flag) {
                    // 存储相机权限被拒绝的标志
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Stored on an IO thread so the preference write stays off the main
                        // thread.
                        saveBoolean(this@HeartRateActivity, "CAMERA_PERMISSION_REFUSED", true)
                    }
                    // 权限被拒绝
                    AnalyticsTracker.instance.logEvent("HR_PERM_FAIL")
                    if (viewModel.isGuideShown) {
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /** Leaves the measurement for the home screen. */
    fun goMain() {
        // Opens the home route first, then finish takes this screen off the back stack.
        ARouter.getInstance().build("/main/main").navigation(this)
        finish()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onUserLeaveHint() {
        // setValue needs the main thread, where onUserLeaveHint is delivered when the user leaves,
        // such as by pressing Home.
        viewModel.leaveHintLiveData.setValue(true)
        super.onUserLeaveHint()
    }
}
