package app.tracker

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import app.dispatch.ClickListener
import app.dispatch.DispatchClickListener
import app.dispatch.ViewClickHandler
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.launch
import layouts.TrackerBinding
import app.bloodpressure.ui.BpTagAdapter
import app.health.utils.dpToPx
import app.health.utils.sp
import bloodpressure.tracker.viewmodel.TrackerViewModel

/**
 * Fragment that shows the blood sugar, weight and blood pressure cards. Each card's click handler
 * and data-collecting coroutine is wired up in onViewCreated.
 */
class TrackerFragment : BaseFragment2() {

    /**
     * The view model is scoped to this fragment, so it outlives the view. It is internal so that
     * module code handed this fragment, such as the weight job and chart updater, can reach it.
     */
    internal val viewModel by viewModels<TrackerViewModel>()

    /**
     * This is non-null only from onCreateView until onDestroyView. The non-null assertions in
     * onViewCreated depend on that order.
     */
    internal var binding: TrackerBinding? = null

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: BpTagAdapter

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = TrackerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be released while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show/hide transactions, not on the first add, so the page event
        // is logged only when a hidden fragment becomes visible again.
        if (!hidden) {
            AnalyticsTracker.instance.log("TRACKER_PAGE")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup BS
        binding!!.bsLl.setOnClickListener {
            AnalyticsTracker.instance.log("TRACKER_BLOOD_SUGAR_ACTION")
            // A new listener is built on every tap and given the tapped view.
            ClickListener(this, 13).onClick(it)
        }
        // Because this runs in the view lifecycle scope, the coroutine is cancelled with the view
        // and never outlives the binding it uses.
        viewLifecycleOwner.lifecycleScope.launch { collectBsWhileStarted() }

        // setup weight
        binding!!.weightLineChart.apply {
            // Touch and scaling are off, so the chart is display only; the enclosing card takes
            // the taps.
            setTouchEnabled(false)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            axisRight.isEnabled = false

            axisLeft.apply {
                t = false
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                a(6f.sp)
                // parseColor reads #AARRGGBB, so these colors are translucent white at different
                // alphas.
                textColor = Color.parseColor("#1FFFFFFF")
                h = Color.parseColor("#0DFFFFFF")
                j()
                s = true
                b((-5f).dpToPx())
                k(5)
            }

            xAxis.apply {
                s = false
                H = 2
                t = true
                u = true
                j = Color.parseColor("#0DFFFFFF")
                g()
                textColor = Color.parseColor("#4DFFFFFF")
                a(6f.sp)
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            h(8f.dpToPx(), 16f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())
        }
        binding!!.weightLl.setOnClickListener {
            ViewClickHandler(this, 13).onClick(it)

        }
        // The weight job gets the fragment itself and runs for the lifetime of the view.
        viewLifecycleOwner.lifecycleScope.launch { WeightTrackerCollectJob(this@TrackerFragment).run() }

        // setup BP

        binding!!.bpLl.setOnClickListener {
            // The handler runs the ad step and the blood pressure screen only in an AdActivity host.
            AnalyticsTracker.instance.log("TRACKER_BLOOD_PRESSURE_ACTION")
            DispatchClickListener(this, 12).onClick(it)
        }
        // This uses the same settings as the weight chart, except that the first value passed to h
        // is 2 instead of 8.
        binding!!.bpLineChart.apply {
            setTouchEnabled(false)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            axisRight.isEnabled = false

            axisLeft.apply {
                t = false
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                a(6f.sp)
                textColor = Color.parseColor("#1FFFFFFF")
                h = Color.parseColor("#0DFFFFFF")
                j()
                s = true
                b((-5f).dpToPx())
                k(5)
            }

            xAxis.apply {
                s = false
                H = 2
                t = true
                u = true
                j = Color.parseColor("#0DFFFFFF")
                g()
                textColor = Color.parseColor("#4DFFFFFF")
                a(6f.sp)
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            h(2f.dpToPx(), 16f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())
        }

        // 初始化 Tag RecyclerView
        binding!!.bpTagRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.bpTagRv.addItemDecoration(SpacingDecoration())
        
        adapter = BpTagAdapter(requireContext())
        // The selection callback is set before the adapter is attached, so it is in place before
        // any row can be selected.
        adapter.onSelectionChanged = BpChartUpdater(this)
        binding!!.bpTagRv.adapter = adapter

        // This is started last, after the adapter exists, so the collector can use it.
        viewLifecycleOwner.lifecycleScope.launch { collectBpWhileStarted() }
    }

}
