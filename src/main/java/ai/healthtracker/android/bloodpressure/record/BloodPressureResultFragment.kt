/*
 * Shows one saved blood pressure reading with its level, a level indicator and the average
 * readings, alongside a native ad and several navigation actions. The view model is scoped to the
 * activity, so the record and average flows come from the instance the activity shares.
 * onCreateView stores the binding and onDestroyView drops it, so every later callback reads the
 * binding through a null check. onViewCreated sets the visibility flag, clears pending item 5006
 * and type 1, wires the toolbar and back handling, and starts two collectors that run only while
 * the view is STARTED.
 */
package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.core.AdManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.defaultTypes
import ai.healthtracker.android.base.view.navigateInResult
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import blood.heartrate.bloodsugar.blood.R
import app.dispatch.ClickListener
import ui.binding.BloodPressureResultBinding
import app.dispatch.DispatchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.extensions.requestFirstNotificationPermission
import app.health.utils.BloodPressureLevel
import app.health.utils.BloodPressureUtils
import app.core.tasks.AppContextHolder
import app.core.tasks.PendingItems
import repository.BloodPressureRepository
import bloodpressure.view.BackRatingCoroutine
import bloodpressure.view.BloodPressureResultAdAction
import bloodpressure.view.ResultVisibilityHandler
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory

class BloodPressureResultFragment : BaseFragment() {

    /**
     * The factory runs only when the activity has no such view model yet; otherwise the existing
     * instance is reused.
     */
    private val viewModel: BloodPressureViewModel by activityViewModels {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.instance.bloodPressureDao()))
    }

    /**
     * Non-null only from onCreateView until onDestroyView, so callbacks that fire after the view
     * is gone find null and do nothing.
     */
    private var binding: BloodPressureResultBinding? = null

    /**
     * Logs the exit event and then starts BackRatingCoroutine on the fragment's lifecycleScope;
     * runCatching swallows any exception from either step so a toolbar tap cannot crash the
     * screen.
     */
    internal fun trackAndExit() {
        runCatching {
            AnalyticsTracker.instance.logEvent("RES_PAGE_RT")
            lifecycleScope.launch { BackRatingCoroutine(this@BloodPressureResultFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding1 = BloodPressureResultBinding.inflate(inflater, group, false)
        this.binding = binding1
        val root = binding1.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the flag here keeps it true only while this fragment has a view.
        AppContextHolder.isResultPageVisible = false
    }

    @SuppressLint(value = ["UnsafeRepeatOnLifecycleDetector"])
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        AnalyticsTracker.instance.logEvent("BP_RES_PAGE")
        AppContextHolder.isResultPageVisible = true
        // remove id 5006 and type 1 from the pending lists
        if (AppContextHolder.notificationIds.contains(5006)) {
            AppContextHolder.notificationIds.remove(5006)
        }
        if (PendingItems.pending.contains(5006)) {
            PendingItems.pending.remove(5006)
        }
        if (defaultTypes.contains(1)) {
            defaultTypes.remove(1)
        }
        // The notification permission is requested only when the host is an AppCompatActivity; any
        // other host skips it silently.
        val ktx = activity as? AppCompatActivity
        if (ktx != null) {
            ktx.requestFirstNotificationPermission(this)
        }
        val binding1 = binding
        if (binding1 != null) {
            val toolBar = binding1.toolBar
            if (toolBar != null) {
                // Back and done both end in trackAndExit; only done logs RES_DONE_CLK first.
                toolBar.onBackClick = {
                    trackAndExit()
                }
                toolBar.onDoneClick = {
                    AnalyticsTracker.instance.logEvent("RES_DONE_CLK")
                    trackAndExit()
                }
            }
        }
        // The lazy callback is created on its first read at registration; tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        val backPressedCallback by lazy { BloodPressureResultBackCallback(this) }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }
        // Each collect suspends until cancelled, so the record and average flows need separate
        // child coroutines to run side by side.
        lifecycleScope.launch {
            launch {
                // A missing argument or missing bundle gives -1, and then no record is collected;
                // id 0 still counts as valid.
                val recordId = arguments?.getInt("record_id", -1) ?: -1
                // Collection starts each time the view reaches STARTED and is cancelled at
                // STOPPED, which is why the lint check is suppressed on this method.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (recordId >= 0) {
                        // flowOn moves only the upstream work to the IO dispatcher; the collect
                        // body still runs on the main thread, where the views are updated.
                        viewModel.getBloodPressureRecord(recordId).flowOn(Dispatchers.IO).collect { state ->
                            when (state) {
                                is BloodPressureViewModel.HistoryState.Fail -> {
                                    // A failed load shows the empty placeholder in both value
                                    // fields instead of stale numbers.
                                    binding?.let {
                                        it.systolicTv.text = getString(R.string.value_empty)
                                        it.diastolicTv.text = getString(R.string.value_empty)
                                    }
                                }
                                BloodPressureViewModel.HistoryState.Loading -> {}
                                is BloodPressureViewModel.HistoryState.Success -> {
                                    binding?.let {
                                        it.systolicTv.text = state.record.systolic.toString()
                                        it.diastolicTv.text = state.record.diastolic.toString()
                                        // classify decides the level from both numbers, and
                                        // getLevelContent supplies the title and colour resources
                                        // for that level.
                                        val level = BloodPressureUtils.classify(state.record.systolic, state.record.diastolic)
                                        val content = BloodPressureUtils.getLevelContent(level)
                                        val color = ContextCompat.getColor(requireContext(), content.colorRes)
                                        it.bpStateTv.text = getString(content.titleRes)
                                        it.bpStateTv.setTextColor(color)
                                        // indicator position for the level
                                        val progress = when (level) {
                                            BloodPressureLevel.LOW -> 0
                                            BloodPressureLevel.NORMAL -> 1
                                            BloodPressureLevel.ELEVATED -> 2
                                            BloodPressureLevel.HYPERTENSION_STAGE_1 -> 3
                                            BloodPressureLevel.HYPERTENSION_STAGE_2 -> 4
                                            BloodPressureLevel.HYPERTENSIVE_CRISIS -> 5
                                            else -> 1
                                        }
                                        // Any level not listed above falls back to 1, the same
                                        // position as NORMAL.
                                        it.bpIndicator.setProgress(progress)
                                        // The tips icon is wired only after a successful load, and
                                        // its click is dispatched with code 10.
                                        it.tipsIv.setOnClickListener(DispatchClickListener(this@BloodPressureResultFragment, 10))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The averages do not depend on record_id, so this collector runs even when no
                    // record is shown.
                    viewModel.resultAvgFlow.flowOn(Dispatchers.IO).collect { state ->
                        when (state) {
                            is BloodPressureViewModel.AverageState.Fail -> {
                                // On failure both averages show the empty placeholder.
                                binding?.let {
                                    it.avgDiastolicTv.text = getString(R.string.value_empty)
                                    it.avgSystolicTv.text = getString(R.string.value_empty)
                                }
                            }
                            BloodPressureViewModel.AverageState.Loading -> {}
                            is BloodPressureViewModel.AverageState.Success -> {
                                binding?.let {
                                    it.avgDiastolicTv.text = state.avgDiastolic.toString()
                                    it.avgSystolicTv.text = state.avgSystolic.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any exception from showing the native ad is swallowed; the visibility handler and ad
        // action both receive the current binding.
        runCatching {
            binding?.let {
                AdManager.showNative(
                    requireContext(),
                    it.adTemplate,
                    ResultVisibilityHandler(it),
                    BloodPressureResultAdAction(it, this@BloodPressureResultFragment)
                )
            }
        }
        val binding2 = binding
        if (binding2 != null) {
            val infoResultView = binding2.infoResult
            if (infoResultView != null) {
                // Tapping an info item only shows an ad and stays on this screen.
                infoResultView.onItemClick = {
                    showAd()
                }
            }
        }
        val binding3 = binding
        if (binding3 != null) {
            val funItem = binding3.funItem
            if (funItem != null) {
                // The item is refreshed before its click is set; the click shows an ad, then
                // navigates, and only then finishes the hosting activity.
                funItem.refresh()
                funItem.onClick = {
                    showAd()
                    navigateInResult()
                    val activity = activity
                    activity?.finish()
                }
            }
        }
        val binding4 = binding
        if (binding4 != null) {
            val captionText = binding4.captionText
            if (captionText != null) {
                // The caption click is handled by ClickListener with code 12.
                captionText.setOnClickListener(ClickListener(this, 12))
            }
        }
    }
}
