/*
 * Shows the BMI summary screen and shares one BMIViewModel with the host activity. In
 * onViewCreated it registers a back callback, sets click listeners, and launches two coroutines
 * from the click package: one fills the track view and one updates the line chart.
 * initChartSetting styles the chart before the chart coroutine is launched, so data is drawn onto
 * an already configured chart. handleBack first tries the fragment's own back stack. Only when
 * that stack is empty does it fall back to the activity and route to the main screen.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.DataCore
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.bmi.click.BMIFragmentBackCallback
import app.bmi.click.BmiAddClickListener
import app.bmi.click.BmiLaunchClickListener
import app.bmi.click.BmiNavClickListener
import app.bmi.click.BmiRecordClickListener
import app.bmi.click.initTrackViewJob
import app.bmi.click.UpdateLineChartCoroutine
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import app.base.BaseFragment
import databinding.FragmentBmiBinding
import kotlinx.coroutines.launch
import app.weight.model.BMIViewModel
import app.weight.model.BMIViewModelFactory
import repository.BMIRecordRepository
import com.alibaba.android.arouter.launcher.ARouter
import app.health.utils.dpToPx
import app.health.utils.spToPx

class BMIFragment : BaseFragment() {

    companion object {

        const val DEFAULT_MODE = 0
    }

    /**
     * Set in onCreateView and read through safe calls below, so a missing binding skips the wiring
     * instead of throwing.
     */
    var binding: FragmentBmiBinding? = null

    /**
     * activityViewModels scopes the model to the host activity, so this is the same instance whose
     * tickCount BMIActivity set. The factory runs only if no instance exists yet.
     */
    val viewModel: BMIViewModel by activityViewModels {
        BMIViewModelFactory(requireActivity().application , BMIRecordRepository(DataCore.instance.bmiRecordDao))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBmiBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // re-created view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BMIFragmentBackCallback(this))
        lifecycleScope.launch { initTrackViewJob(this@BMIFragment) }
        binding?.startDataView?.setOnClickListener(BmiLaunchClickListener(this, DEFAULT_MODE))
        binding?.targetDataView?.setOnClickListener(BmiAddClickListener(this, 1))
        binding?.apply { lineChart.initChartSetting() }
        lifecycleScope.launch { UpdateLineChartCoroutine(this@BMIFragment).invoke(this) }
        binding?.weightTrendIv?.setOnClickListener(BmiNavClickListener(this, 1))
        binding?.apply {
            addBtn.setOnClickListener(BmiAddClickListener(this@BMIFragment, DEFAULT_MODE))
            backIv.setOnClickListener(BmiNavClickListener(this@BMIFragment, DEFAULT_MODE))
            weightTrendIv.setOnClickListener(BmiRecordClickListener(this@BMIFragment, DEFAULT_MODE))
        }
    }

    fun handleBack() {
        // popBackStack returns false when there is nothing to pop. In that case back is passed to
        // the activity first, and then the ARouter route to the main screen is opened.
        if (!findNavController().popBackStack()) {
            activity?.onBackPressed()
            ARouter.getInstance().build("/main/main").navigation()
        }
    }

    /**
     * Makes the chart display-only by turning off touch and scaling. It also hides the legend, the
     * description and the right axis, leaving only the left value axis and the bottom x axis.
     */
    private fun LineChart.initChartSetting() {
        setTouchEnabled(false)
        setScaleEnabled(false)
        legend.isEnabled = false
        description.isEnabled = false
        axisRight.isEnabled = false
        axisLeft.apply {
            setDrawGridLines(false)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textSize = spToPx(6f)
            textColor = Color.parseColor("#1FFFFFFF")
            axisLineColor = Color.parseColor("#0DFFFFFF")
            // resetAxisMinimum lets the chart take its minimum from the data instead of a fixed
            // value. labelCount then asks for five labels on that axis.
            resetAxisMinimum()
            setDrawAxisLine(true)
            yOffset = dpToPx(-5f)
            labelCount = 5
        }
        xAxis.apply {
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            setDrawLabels(true)
            gridColor = Color.parseColor("#0DFFFFFF")
            resetLabelCount()
            textColor = Color.parseColor("#4DFFFFFF")
            textSize = spToPx(6f)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        // Extra padding in left, top, right, bottom order: 2, 16, 8 and 8 dp, each converted with
        // dpToPx.
        setExtraOffsets(dpToPx(2f), dpToPx(16f), dpToPx(8f), dpToPx(8f))
    }
}
