/*
 * Drives the camera-permission step of a guide flow through a GuideViewModel shared with the host
 * activity. The launcher is registered in onCreate and fires the request on every onStart. A
 * denial stores CAMERA_PERMISSION_REFUSED; a grant moves the guide to step 1. The allow button
 * asks again if the permission was not marked refused; otherwise it opens the app's system
 * settings, schedules monitor work and moves to step 8. Back presses and the image go to step 7,
 * and the optional text view goes to step 8.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import ai.healthtracker.android.heartrate.HeartRateActivity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.core.tasks.WorkScheduler
import app.core.tasks.saveBoolean
import blood.heartrate.bloodsugar.blood.R
import app.heartrate.guide.GuideViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.isCameraPermissionRefused
import ui.binding2.FragmentCameraPermissionBinding

class CameraPermissionFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * activityViewModels scopes this model to the host activity, so each setStep here is seen by
     * whatever observes that activity's GuideViewModel.
     */
    val viewModel by activityViewModels<GuideViewModel>()
    /**
     * Assigned in onCreateView; onViewCreated dereferences it with !!, so it relies on that order.
     */
    private var binding: FragmentCameraPermissionBinding? = null
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so the
     * launcher is created in onCreate and first launched in onStart.
     */
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

    /** The allow button's work as MultiClickListener case 9 launches it: the button's own click. */
    class PermissionResultAction(private val fragment: CameraPermissionFragment, completion: Continuation<*>?) :
        (CoroutineScope, Continuation<Unit>) -> Any? {
        // Returns performClick's result, or null when the view has not been bound.
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = fragment.binding?.button?.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted.not()) {
                // 记录用户拒绝过相机权限
                viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                    requireContext().saveBoolean("CAMERA_PERMISSION_REFUSED", true)
                }
            } else {
                // As HeartRateActivity does on a granted request: the meter starts again, with the camera.
                viewModel.setStep(1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_camera_permission, container, false)
        binding = FragmentCameraPermissionBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        //打点
        AnalyticsTracker.instance.logEvent("GUIDE_PERM_PAGE")
        //开始权限请求
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //back 事件回调
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.setStep(7)
                AnalyticsTracker.instance.logEvent("GUIDE_PERM_RT")
            }
        }
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed; while
        // enabled it takes back presses away from the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        binding!!.apply {
            button.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // When isCameraPermissionRefused reports false, the system prompt can still be
                    // shown; otherwise the user is sent to the settings screen, where the
                    // permission has to be granted by hand.
                    when {
                        !isCameraPermissionRefused(this@CameraPermissionFragment) -> // 未拒绝过：再次请求权限
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)

                        else ->  // 已拒绝 - 跳设置
                            activity?.run {

                                val packageName = packageName
                                Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", packageName, null)
                                    // Combined with NEW_TASK, CLEAR_TASK clears any existing task
                                    // for the settings activity before starting it.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }.also { startActivity(it) }

                                // This resolves to the fragment's context, so the work is
                                // scheduled only while the fragment is attached.
                                context?.let {
                                    WorkScheduler.scheduleMonitorWork(it, HeartRateActivity::class.java, 1)
                                }

                                viewModel.setStep(8)
                            }
                    }
                }
            }

            imageView.setOnClickListener {
                viewModel.setStep(7)
            }

            // The skip text is shown and clickable only when ActivityRegistry.flag is true; its
            // click also leads to step 8.
            if (!ActivityRegistry.flag) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.setOnClickListener {
                    viewModel.setStep(8)
                }
            }
        }
    }
}
