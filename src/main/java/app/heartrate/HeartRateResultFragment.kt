/*
 * Shows the measured heart rate, colored and labeled by range, and wires the result screen's
 * toolbar, back press, extra items and a native ad slot. Creating the view marks the result as
 * shown in AppContextHolder, clears pending entries and requests the first notification
 * permission. Heart rate and state come from the activity-scoped GuideViewModel, so they hold what
 * earlier guide screens stored. The binding exists only between onCreateView and onDestroyView,
 * and every helper reads it as nullable.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.defaultTypes
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.tasks.AppContextHolder
import app.core.tasks.PendingItems
import app.extensions.requestFirstNotificationPermission
import app.extensions.showWheelGameEntry
import app.base.BaseFragment
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.StateItem
import ui.binding2.AdResultBinding
import app.heartrate.guide.GuideViewModel

class HeartRateResultFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun startResultFlow(heartRateResultFragment: HeartRateResultFragment) {
            runCatching {
                AnalyticsTracker.getInstance().logEvent("RES_PAGE_RT")
                heartRateResultFragment.lifecycleScope.launch {
                    heartRateResultFragment.activity?.finish()
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so any access outside the view's lifetime
     * sees null.
     */
    var binding: AdResultBinding? = null
    val viewModel by activityViewModels<GuideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = AdResultBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the true set in onViewCreated, so the flag follows whether this result view
        // exists.
        app.core.tasks.AppContextHolder.isResultShown = false
        binding = null
    }

    override fun onStart() {
        super.onStart()
        if (ActivityRegistry.flag) {
            AnalyticsTracker.getInstance().logEvent("GUIDE_RES_PAGE")
            AnalyticsTracker.getInstance().logEvent("purchase")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.getInstance().logEvent("HR_RES_PAGE")
        app.core.tasks.AppContextHolder.isResultShown = true
        // Code 5005 is cleared from both AppContextHolder.excludedCodes and PendingItems.pending
        // on every view creation.
        app.core.tasks.AppContextHolder.excludedCodes.remove(5005)
        PendingItems.pending.remove(5005)
        defaultTypes.remove(0)
        (activity as? AppCompatActivity)?.let {
            it.requestFirstNotificationPermission(this)
        }

        // An exception while setting up the ad is swallowed, so the rest of the screen still gets
        // wired.
        runCatching {
            binding?.let { resultBinding ->
                AdManager.showNative(
                    requireContext(), (resultBinding.adTemplate),
                    { resultBinding.adTemplate.visibility = View.VISIBLE },
                    {
                        // On ad failure the template is hidden and the wheel game entry goes into
                        // adContainer; requireContext throws if the fragment is detached when the
                        // coroutine runs.
                        resultBinding.adTemplate.visibility = View.GONE
                        lifecycleScope.launch {
                            requireContext()
                            showWheelGameEntry(resultBinding.adContainer)
                        }
                    })
            }
        }


        binding?.toolBar?.let { toolBar ->
            toolBar.onBackClick = ResultCloseAction(this)
            toolBar.onDoneClick = DoneClickAction(this)
            // The callback is built only when the activity is a ComponentActivity, the only place
            // .value is read; registering with viewLifecycleOwner removes it when the view is
            // destroyed.
            val backCallback = lazy {
                WeatherRefreshFactory(
                    this
                ).invoke()
            }
            val activity = this.activity
            if (activity is ComponentActivity) {
                activity.onBackPressedDispatcher.addCallback(
                    this.viewLifecycleOwner, backCallback.value
                )
            }
        }

        binding?.let {
            with(it.funItem) {
                refresh()
                onClick = FinishResultAction(this@HeartRateResultFragment)
            }
            it.resultView.onItemClick =
                ResultBackAction(
                    this@HeartRateResultFragment
                )
        }

        val heartRate = viewModel.heartRate
        // With no state in the view model yet, a resting state built from the string resource is
        // used.
        val stateItem = viewModel.stateLiveData.value
            ?: StateItem(getString(R.string.current_state_resting))
        // Both branches use one mapping: above 100 is rapid and red, below 60 slow and red, 60 to
        // 100 inclusive normal and green; for example 100 is normal, 101 rapid, 59 slow.
        if (stateItem.isSelected) {
            if (context != null) {
                if (heartRate > 100) {
                    applyTextColor(context as Context, R.color.red_ea)
                } else if (heartRate < 60) {
                    applyTextColor(context as Context, R.color.red_ea)
                } else {
                    applyTextColor(context as Context, R.color.green_1e)
                }
            }
            if (context != null) {
                if (heartRate > 100) {
                    showHeartRate(heartRate, R.string.heart_rate_result_rapid)
                } else if (heartRate < 60) {
                    showHeartRate(heartRate, R.string.heart_rate_result_slow)
                } else {
                    showHeartRate(heartRate, R.string.heart_rate_result_normal)
                }
            }
        } else {
            val context = context
            if (context != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val colorRes = if (heartRate in 60..100) R.color.green_1e else R.color.red_ea
                    val textRes = when {
                        heartRate > 100 -> R.string.heart_rate_result_rapid
                        heartRate < 60 -> R.string.heart_rate_result_slow
                        else -> R.string.heart_rate_result_normal
                    }
                    withContext(Dispatchers.Main) {
                        // The view may be gone after the IO work, so the UI is touched only while
                        // the fragment is still added.
                        if (isAdded) {
                            applyTextColor(context, colorRes)
                            showHeartRate(heartRate, textRes)
                        }
                    }
                }
            }
        }
        binding?.iconImage?.setOnClickListener {
            val stateFragment = app.heartrate.HeartRateStateFragment()
            stateFragment.arguments = Bundle()
            // The current back-stack entry is popped before the state screen replaces
            // fragmentContainer as a new entry; commitAllowingStateLoss lets this run after the
            // activity saved its state.
            parentFragmentManager.popBackStack()
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, stateFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /** Leaves this screen for the one before it in the fragment back stack, if any. */
    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Applies one resolved color to the title, subtitle and footer texts; does nothing once the
     * view is gone.
     */
    fun applyTextColor(context : Context , colorRes : Int) {
        binding?.let { resultBinding ->
            val colorInt = context.getColor(colorRes)
            resultBinding.titleText.setTextColor(colorInt)
            resultBinding.subtitleText.setTextColor(colorInt)
            resultBinding.footerText.setTextColor(colorInt)
        }
    }

    /**
     * Puts the number in the title and the range label in the footer; does nothing without a
     * binding.
     */
    fun showHeartRate(heartRate: Int ,textRes : Int) {
        binding?.also {
            it.titleText.text = heartRate.toString()
            it.footerText.setText(getString(textRes))
        }
    }
}
