/*
 * Shows the weight and BMI tracking screen: a line chart for the range picked in the date
 * indicator, the latest BMI, start and target weight cards, and a list of past records. Data comes
 * from an activity-scoped BMIViewModel built over a BMIRecordRepository on the DataCore DAO. Chart
 * points, the latest BMI and history records arrive as flows, collected in coroutines that write
 * into the view binding. The binding exists only from onCreateView to onDestroyView, so collectors
 * reach it with safe calls while click handlers and lifecycle callbacks use !!. Adding, editing
 * and tapping rows lead to NewBMIRecordFragment, and a back press pops the stack or finishes the
 * activity.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment2
import blood.heartrate.bloodsugar.blood.R
import databinding.FragmentBMITrackerBinding
import kotlinx.coroutines.launch
import app.weight.model.BMIViewModel
import app.weight.model.BMIViewModelFactory
import repository.BMIRecordRepository
import app.health.utils.BmiUtils.getBmiState
import app.health.utils.BmiUtils.getWeightUnit
import app.health.utils.BmiUtils.roundTo
import app.health.utils.dpToPx
import app.health.utils.spToPx
import app.health.view.BmiHistoryView
import app.clicks.MultiClickListener
import app.core.tasks.getFloat
import app.core.tasks.getIntPreference
import app.health.utils.BmiUtils
import bmi.weight.updateWeightChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BMITrackerFragment : BaseFragment2() {

    companion object {
        const val STATE_NONE = 0
    }

    private val logTag = BMITrackerFragment::class.simpleName

    /**
     * Shared by fragments of the same activity; the factory is only used when no BMIViewModel
     * exists yet for that activity.
     */
    val viewModel: BMIViewModel by activityViewModels {
        val application = requireActivity().application
        val targetRepository = BMIRecordRepository(
            DataCore.instance.bmiRecordDao
        )
        BMIViewModelFactory(
            application,
            targetRepository
        )
    }
    /**
     * Vertical scroll offset saved in onPause and restored in onResume; it is a plain field, so it
     * lasts only as long as this fragment instance.
     */
    private var scrollPosition = 0

    /**
     * Null outside the view's lifetime; every binding!! below relies on being called between
     * onCreateView and onDestroyView.
     */
    private var binding: FragmentBMITrackerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBMITrackerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // stays on the back stack.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onPause runs before onDestroyView, so the binding is still set here.
        scrollPosition = binding!!.scrollView.scrollY
    }

    override fun onResume() {
        super.onResume()
        binding!!.scrollView.scrollTo(0, scrollPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analyticsTracker = AnalyticsTracker.instance
        analyticsTracker.logEvent("WT_DATA_PAGE")

        // The lazy is read at once, so the callback is created immediately; registering it with
        // viewLifecycleOwner removes it when the view is destroyed.
        val backPressedCallback = lazy { trackBackPressed() }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback.value)

        binding!!.backIv.setOnClickListener {
            findNavController().navigateUp()
        }

        binding!!.addBtn.setOnClickListener {
            findNavController().navigate(R.id.NewBMIRecordFragment)
        }

        // Each range change launches a new load in the fragment's lifecycleScope; the private
        // loadChartData extension below guards the binding, so a load that finishes after the view
        // is gone draws nothing.
        binding!!.dateIndicatorView.onSelected = { selectedType ->
            lifecycleScope.launch {
                viewModel.loadChartData(selectedType)
            }
        }

        // The chart is display-only: touch and pinch scaling are turned off, so it ignores
        // gestures.
        binding!!.lineChart.apply {
            setTouchEnabled(false)
            setScaleEnabled(false)
            legend.a = false
            description.a = false
            axisRight.a = false
            axisLeft.t = false
            axisLeft.d =
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            axisLeft.apply {
                a(spToPx(6f))
                f = Color.parseColor("#1FFFFFFF")
                h =
                    Color.parseColor("#0DFFFFFF")
                j()
                s = true
                b(dpToPx(-5f))
                k(5)
            }
            xAxis.apply {
                s = false
                H = 2
                t = true
                u = true
                j = Color.parseColor("#0DFFFFFF")
                g()
                f = Color.parseColor("#4DFFFFFF")
                a(spToPx(6f))
                d =
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            h(
                dpToPx(8f),
                dpToPx(16f),
                dpToPx(8f),
                dpToPx(8f)
            )
        }
        // The first load uses the indicator's current range, so the chart matches the selected
        // range before the user picks another.
        val dateType = binding!!.dateIndicatorView.currentDateType
        lifecycleScope.launch {
            viewModel.loadChartData(dateType)
        }
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view exists: the flow emits again whenever the height changes.
            viewModel.latestBmi.collect { bmi ->
                binding?.bmiValueTv?.text = roundTo(bmi, 1).toString()
            }
        }
        binding!!.tvShowAll.setOnClickListener {
            val destination = R.id.BMIHistoryAllFragment
            findNavController().navigate(destination)
        }
        // The start, target and edit entries open NewBMIRecordFragment with no RECORD_ID, unlike
        // history rows, which pass one.
        binding!!.startDataView.setOnClickListener {
            findNavController().navigate(R.id.NewBMIRecordFragment)
        }
        binding!!.targetDataView.setOnClickListener {
            findNavController().navigate(R.id.NewBMIRecordFragment)
        }
        binding!!.bmiEditLl.setOnClickListener {
            findNavController().navigate(R.id.NewBMIRecordFragment)
        }
        // The BMI value opens the height picker, which saves KEY_HEIGHT.
        binding!!.bmiValueTv.setOnClickListener(MultiClickListener(this, 21))
        // Runs once per view creation; the start and target cards are not observed for later
        // changes.
        lifecycleScope.launch {
            viewModel.loadWeightSummary()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // viewModel.height is read when each list arrives, so the BMI in the rows reflects the
            // height at that moment.
            viewModel.historyRecords.collect { records ->
                updateHistory(records, viewModel.height)
            }
        }
    }

    /**
     * Rebuilds the list from scratch: all rows are removed, then one BmiHistoryView is added per
     * record in list order; an empty list leaves the section empty.
     */
    suspend fun updateHistory(records: List<BMIRecord>, height: Float) {
        binding!!.historyLl.removeAllViews()
        var maxWeightWidth = 0
        val itemViews = ArrayList<BmiHistoryView>()
        for (record in records) {
            val itemView = BmiHistoryView(requireContext())
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 8dp bottom margin separates consecutive rows.
            params.setMargins(0, 0, 0, dpToPx(8f).toInt())
            itemView.layoutParams = params
            // unit 2 shows kilograms, anything else converts to pounds
            if (getWeightUnit(requireContext()) == 2) {
                itemView.weight = roundTo(record.weight, 1)
                itemView.weightUnit = 2
            } else {
                // Dividing the stored kilograms by KG_PER_LB gives pounds, which are rounded to
                // whole numbers.
                itemView.weight = roundTo(record.weight / BmiUtils.KG_PER_LB, 0)
                itemView.weightUnit = 1
            }
            itemView.recordTime = record.recordTime
            // height is given in centimetres
            val bmi = if (height > 0f) {
                val meters = height / 100
                record.weight / (meters * meters)
            } else {
                -1f
            }
            if (bmi > 0f) {
                itemView.bmiState = getBmiState(bmi)
                itemView.bmi = roundTo(bmi, 1)
            } else {
                val emptyText = getString(R.string.value_empty)
                itemView.bmiStateText = emptyText
                itemView.bmiStateColor = requireContext().getColor(R.color.bmi_normal)
                itemView.bmi = -1f
            }
            binding!!.historyLl.addView(itemView)
            itemViews.add(itemView)
            // Tapping a row opens the editor with this record's id under RECORD_ID.
            itemView.setOnClickListener {
                findNavController().navigate(R.id.NewBMIRecordFragment, bundleOf("RECORD_ID" to record.id))
            }
        }
        // The alignment is posted to run later on the UI thread, after the rows have been added;
        // the widest weightWidth is then applied to every row, and with no records both loops do
        // nothing.
        binding!!.historyLl.post {
            // line up the weight column of all rows
            for (item in itemViews) {
                maxWeightWidth = maxOf(maxWeightWidth, item.weightWidth)
            }
            for (item in itemViews) {
                item.weightWidth = maxWeightWidth
            }
        }
    }

    /** Called as viewModel.loadChartData: draws the points of the range [period] (a DateIndicator type). */
    private suspend fun BMIViewModel.loadChartData(period: Int) {
        // flowOn moves only the upstream fetch to IO; collecting and drawing stay on the caller's
        // dispatcher, which is the main thread for lifecycleScope.
        fetchData(period).flowOn(Dispatchers.IO).collect { points ->
            binding?.let { updateWeightChart(it.lineChart, requireContext(), period, points) }
        }
    }

    /** Called as viewModel.loadWeightSummary: the start record (its id under KEY_START_WEIGHT_ID) and the target weight. */
    private suspend fun BMIViewModel.loadWeightSummary() {
        val context = requireContext()
        // -1 is the fallback id when no start weight id is stored.
        val start = repository.dao.getRecordById(getIntPreference(preferences, "KEY_START_WEIGHT_ID", -1))
        val target = getFloat(context, "KEY_TARGET_WEIGHT")
        val unit = BmiUtils.getWeightLabel(context)
        // The empty value is joined to the unit with no space, while real values get a space
        // before the unit.
        val empty = context.getString(R.string.value_empty) + unit
        binding?.startDataView?.apply {
            valueText = if (start == null) empty else "${BmiUtils.formatWeight(context, start.weight)} $unit"
            // A start record from 12 January at 14:30 shows as "1-12, 14:30"; with no start record
            // the date is an empty string.
            dateText = start?.let { SimpleDateFormat("M-d, HH:mm", Locale.getDefault()).format(Date(it.recordTime)) }.orEmpty()
        }
        // A target of 0 or less counts as unset and shows the empty value.
        binding?.targetDataView?.valueText = if (target > 0f) "${BmiUtils.formatWeight(context, target)} $unit" else empty
    }

    /**
     * Logs the leave event, then tries to leave this screen; the back-press callback calls it.
     */
    fun checkAndFinish() {
        val analyticsTracker = AnalyticsTracker.instance
        analyticsTracker.logEvent("WT_DATA_RT")
        // The host activity is finished only when popBackStack() returns false.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * Enabled from creation, so back presses reach checkAndFinish instead of the dispatcher's
     * default handling.
     */
    private fun trackBackPressed() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkAndFinish()
        }
    }
}
