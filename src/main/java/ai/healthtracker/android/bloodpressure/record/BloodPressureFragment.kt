/*
 * Builds the blood pressure record screen, with a line chart, a date indicator and a tag list,
 * backed by the view model the activity already holds. onViewCreated hands its controls to
 * listener objects that receive this fragment. It also starts history and tag list loading in the
 * view's lifecycle scope and registers a back callback. The view binding lives only from
 * onCreateView to onDestroyView, and the scroll offset is kept in a field across pause and resume.
 * handleBack shows an ad first and only then pops the stack or leaves for the main route.
 */
package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import app.bloodpressure.ui.BpTagAdapter
import androidx.navigation.fragment.findNavController
import repository.BloodPressureRepository
import bloodpressure.view.BackPressCallbackFactory
import bloodpressure.view.ChartUpdater
import bloodpressure.view.CountChangeHandler
import bloodpressure.view.initHistory
import bloodpressure.view.SpacingItemDecoration
import bloodpressure.view.TagListUpdateCoroutine
import app.bloodpressure.BloodPressureViewModel
import app.bloodpressure.BloodPressureViewModelFactory
import app.clicks.MultiClickListener
import app.dispatch.ClickListener
import app.dispatch.DispatchClickListener
import app.dispatch.ViewClickHandler
import com.github.mikephil.charting.charts.LineChart
import ui.binding.BloodPressureRecordBinding
import kotlinx.coroutines.launch
import app.health.utils.dp
import app.health.utils.sp
import com.alibaba.android.arouter.launcher.ARouter

class BloodPressureFragment : BaseFragment2() {
    /**
     * Resolves against the activity's ViewModelStore, so this is the BloodPressureActivity's
     * instance; the factory runs only if none exists yet.
     */
    val viewModel: BloodPressureViewModel by activityViewModels {
        BloodPressureViewModelFactory(BloodPressureRepository(DataCore.getInstance().bloodPressureDao))
    }
    val normalColor = Color.parseColor("#FF9DE144")
    val highColor = Color.parseColor("#FFF8506B")


    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses elsewhere throw outside
     * that window.
     */
    var binding: BloodPressureRecordBinding? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Held on the fragment, not in savedInstanceState: pausing at scrollY 240 makes the next
     * onResume call scrollTo(0, 240).
     */
    var scrollPosition = 0
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BpTagAdapter

    /**
     * Runs after the ad callback; when nothing is left to pop, the activity finishes and
     * "/main/main" opens. runCatching swallows any exception thrown in that block.
     */
    fun handleBack() {
        // Logged before the ad is requested, so it is counted whether or not the callback later
        // pops the stack.
        AnalyticsTracker.getInstance().logEvent("BP_DATA_RT")
        (activity as? AdActivity)?.showAd("bp") {
            runCatching {
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                    ARouter.getInstance()
                    ARouter.getInstance().build("/main/main").navigation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = BloodPressureRecordBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        scrollPosition = binding!!.scrollView.scrollY
    }

    override fun onResume() {
        super.onResume()
        binding!!.scrollView.scrollTo(0, scrollPosition)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.getInstance().logEvent("BP_DATA_PAGE")


        // The lazy is read at once through value, so the callback is created here; tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        val backPressedListener = lazy(BackPressCallbackFactory(this))
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedListener.value)
        binding!!.run {
            dateIndicator.onSelected = CountChangeHandler(this@BloodPressureFragment)

            // The shared listener classes pick their action by the given index.
            tvShowAll.setOnClickListener(DispatchClickListener(this@BloodPressureFragment, 9))

            backIv.setOnClickListener(MultiClickListener(this@BloodPressureFragment, 7))

            infoIv.setOnClickListener(ViewClickHandler(this@BloodPressureFragment, 10))

            addBtn.setOnClickListener(ClickListener(this@BloodPressureFragment, 11))

            // Launched in the view's lifecycleScope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { initHistory(this@BloodPressureFragment) }

            setupLineChart(lineChart)
            // The selection callback is set before the adapter is attached, so the first selection
            // already reaches ChartUpdater.
            this@BloodPressureFragment.adapter = BpTagAdapter(requireContext()).apply {
                onSelectionChanged = ChartUpdater(this@BloodPressureFragment)
            }
            tagRv.run {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(SpacingItemDecoration())
                // Inside tagRv.run a bare adapter means the RecyclerView's own property, so the
                // fragment's field needs the this@ label.
                adapter = this@BloodPressureFragment.adapter
            }

            // Read once here, so a later change of date type is not passed to this coroutine.
            val currentDateType = dateIndicator.currentDateType
            viewLifecycleOwner.lifecycleScope.launch { TagListUpdateCoroutine(this@BloodPressureFragment, currentDateType) }
        }
    }

    private fun setupLineChart(chart: LineChart) {
        // Touch and scaling are turned off, so the chart only displays data and does not react to
        // gestures.
        chart.setTouchEnabled(false)
        chart.setScaleEnabled(false)
        chart.legend.a = false
        chart.description.a = false
        chart.axisRight.a = false
        chart.axisLeft.apply {
            t = false
            d = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            a(6.0F.sp)
            f = Color.parseColor("#1FFFFFFF")
            h = Color.parseColor("#0DFFFFFF")
            j()
            s = true
            b((-5.0F).dp)
            k(5)
        }
        chart.xAxis.apply {
            s = false
            H = 2
            t = true
            u = true
            j = Color.parseColor("#0DFFFFFF")
            g()
            f = Color.parseColor("#4DFFFFFF")
            a(6.0F.sp)
            d = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        chart.h(2.0F.dp, 16.0F.dp, 8.0F.dp, 8.0F.dp)
    }

}
