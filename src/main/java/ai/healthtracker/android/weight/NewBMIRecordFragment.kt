/*
 * Lets the user enter or edit one weight record: a ruler sets the weight in kilograms or pounds,
 * and date and time dialogs set when it was taken. Save and delete calls go to the activity-wide
 * BMIViewModel. The arguments decide which record is loaded and which controls are hidden. After
 * any stored record is read, the ruler is built from its weight and the date label from its time.
 * While the view is started, the view model's action and delete flows are watched, and each
 * success opens a ResultDialog; the weight field is the one value shared by the ruler listeners,
 * the plus and minus buttons and save.
 */
package ai.healthtracker.android.weight

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.weight.view.RulerView
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment2
import app.bmi.click.NewBmiRecordCheckedListener
import blood.heartrate.bloodsugar.blood.R
import databinding.NewBMIBinding
import app.dialog2.ResultDialog
import kotlinx.coroutines.launch
import bmi.weight.navigateToNewBmiRecord
import repository.BMIRecordRepository
import app.health.utils.BmiUtils
import app.weight.model.ActionState
import app.weight.model.BMIViewModel
import app.weight.model.BMIViewModelFactory
import app.weight.model.DeleteState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

@Suppress("DEPRECATION")
class NewBMIRecordFragment : BaseFragment2() {
    companion object {
        /** FROM when the editor was opened with no arguments. */
        const val FROM_NONE = -1
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! calls throw if they
     * run outside that window; the date dialog callback uses safe calls instead.
     */
    @JvmField
    var binding: NewBMIBinding? = null
    /**
     * Scoped to the activity, so this view model and its flows are shared with the activity's
     * other fragments; the factory, with a new repository over the DataCore DAO, is used only when
     * no instance exists yet.
     */
    val viewModel: BMIViewModel by activityViewModels {
        BMIViewModelFactory(
            requireActivity().application,
            BMIRecordRepository(DataCore.instance.bmiRecordDao())
        )
    }
    var fromSource = FROM_NONE  // 默认无来源
    var recordId = -1    // 默认无历史ID
    private val tag = NewBMIRecordFragment::class.simpleName
    /**
     * Starts at 70 and is replaced by a loaded record's weight; ruler callbacks and the plus and
     * minus buttons write it, and save reads it.
     */
    private var weight = 70f
    /**
     * Starts at now and is replaced by a loaded record's time or by the date and time dialogs; it
     * is the time sent on save.
     */
    var recordTime = System.currentTimeMillis()
    /** The time of the record as stored, kept when the date or time is edited. */
    private var storedRecordTime = recordTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new_bmi_record, container, false)
        binding = NewBMIBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.instance.logEvent("WT_REC_PAGE")
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed; system back goes through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
        // 获取传递的参数
        fromSource = arguments?.getInt("FROM") ?: -1
        // Bundle.getInt without a default gives 0 for a missing key, so fromSource is FROM_NONE
        // only when there are no arguments at all; RECORD_ID falls back to -1 instead.
        recordId = arguments?.getInt("RECORD_ID", -1) ?: -1

        // 根据来源设置UI可见性
        when (fromSource) {
            // Sources 0, 2 and 4 only hide the delete icon, and 1 also hides the date row; any
            // other value, including FROM_NONE, leaves both shown, and INVISIBLE keeps their
            // layout space.
            0 -> {
                binding!!.deleteIv.visibility = View.INVISIBLE
            }

            1 -> {
                binding!!.deleteIv.visibility = View.INVISIBLE
                binding!!.datePickerLl.visibility = View.INVISIBLE
            }

            2 -> {
                binding!!.deleteIv.visibility = View.INVISIBLE
            }

            4 -> {
                binding!!.deleteIv.visibility = View.INVISIBLE
            }

            else -> {
            }
        }

        // The steps in this coroutine run in order: the record is read first, so the ruler and
        // date label built below start from its values rather than the defaults.
        viewLifecycleOwner.lifecycleScope.launch {
            // 如果recordId有效,显示指定记录
            if (recordId >= 0) {
                // If no record is found, weight and recordTime keep their defaults and
                // storedRecordTime stays equal to recordTime.
                val record = viewModel.repository.dao.getRecordById(recordId)
                record?.let {
                    weight = it.weight
                    recordTime = it.recordTime
                    storedRecordTime = it.recordTime
                }
            }
            launch {
                // Collection runs only while the view is at least STARTED and starts again on each
                // return to that state; each flow gets its own child launch because collect does
                // not return.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.actionFlow.collect { action ->
                            if (action is ActionState.Success) {
                                AnalyticsTracker.instance.logEvent("WT_COM_PAGE")
                                // The listener receives both this fragment and the success state.
                                ResultDialog(SaveRecordClickListener(this@NewBMIRecordFragment, action))
                                    .show(childFragmentManager, tag)
                            }
                        }
                    }
                    launch {
                        viewModel.stateFlow.collect { state ->
                            if (state == DeleteState.Success) {
                                AnalyticsTracker.instance.logEvent("WT_COM_PAGE")
                                ResultDialog(CancelClickListener(this@NewBMIRecordFragment))
                                    .show(childFragmentManager, tag)
                            }
                        }
                    }
                }
            }

            // 设置调整控件并更新数值
            setupUnitSwitch()

            val dateFormat: DateFormat = SimpleDateFormat("M-d, HH:mm", Locale.getDefault())
            binding!!.dateTv.text = dateFormat.format(Date(recordTime))
            binding!!.datePickerLl.setOnClickListener {
                // The calendar starts at recordTime, so both dialogs open on the current value;
                // calendar.set changes year through minute only, so the old seconds and
                // milliseconds are kept. Only recordTime changes here, which leaves
                // storedRecordTime pointing at the saved record.
                val calendar = Calendar.getInstance().apply { timeInMillis = recordTime }
                DatePickerDialog(requireContext(), { _, year, month, day ->
                    TimePickerDialog(requireContext(), { _, hour, minute ->
                        calendar.set(year, month, day, hour, minute)
                        recordTime = calendar.timeInMillis
                        binding?.dateTv?.text = dateFormat.format(Date(recordTime))
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }

        // The result of saving arrives through actionFlow, collected above, not here.
        binding!!.saveBtn.setOnClickListener {
            viewModel.saveOrUpdateBMIRecord(weight, recordTime)
        }
        binding!!.backIv.setOnClickListener {
            navigateBack()
        }
        binding!!.deleteIv.setOnClickListener {
            // Deletion is keyed by the stored record time, not recordId.
            viewModel.deleteBMIRecord(storedRecordTime)
        }
    }

    // 通用导航方法
    fun navigateBack() {
        // popBackStack returns false when this back stack has nothing to pop; only then do the
        // source rules below pick a destination.
        if (!findNavController().popBackStack()) {
            when (fromSource) {
                // For source 4 the target depends on the stored record count and
                // viewModel.tickCount. With tickCount 0 it goes to BMIFragment. With tickCount 1
                // it leaves through the activity when no records exist, and goes to
                // BMITrackerFragment otherwise. Any other tickCount does nothing.
                4 -> {
                    if (viewModel.repository.dao.getRecordsCount() <= 0) {
                        if (viewModel.tickCount == 0) {
                            navigateToNewBmiRecord(
                                findNavController(), R.id.BMIFragment
                            )
                        } else if (viewModel.tickCount == 1) {
                            activity?.onBackPressed()
                        }
                    } else {
                        if (viewModel.tickCount == 0) {
                            navigateToNewBmiRecord(
                                findNavController(), R.id.BMIFragment
                            )
                        } else if (viewModel.tickCount == 1) {
                            navigateToNewBmiRecord(
                                findNavController(), R.id.BMITrackerFragment
                            )
                        }
                    }
                }

                else -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Runs inside the view coroutine after the record load, so the ruler it builds starts from the
     * loaded weight.
     */
    private suspend fun setupUnitSwitch() {
        // The switch state is set before its listener is attached, so setting it here does not
        // trigger a unit change.
        binding!!.unitSwitch.isChecked = BmiUtils.getWeightUnit(requireContext()) == 2
        // 单位为2时使用公斤
        if (BmiUtils.getWeightUnit(requireContext()) == 2) {
            setupKgRuler(weight)
        } else {
            setupLbsRuler(weight)
        }
        // Switching units saves the unit (LocalUnitSwitchCoroutine) and rebuilds the ruler in it.
        binding!!.unitSwitch.setOnCheckedChangeListener(NewBmiRecordCheckedListener(this))
    }

    fun setupKgRuler(kgWeight: Float) {
        // The ruler spans scale marks 10 to 200, and its value is taken directly as weight.
        binding!!.let { safeBinding ->
            safeBinding.rulerView.minScale = 10
            safeBinding.rulerView.maxScale = 200
            safeBinding.rulerView.setScaleLimit(1)
            safeBinding.rulerView.setFirstScale(kgWeight)
            safeBinding.tvUnit.setText(R.string.kg)

            binding!!.rulerView.setOnChooseResulterListener(object :
                RulerView.ResulterListener {
                // Both callbacks do the same work: a null or unparseable result is ignored.
                // Otherwise weight takes the value and the label shows it through roundTo with 1
                // and formatNumber, while weight itself keeps full float precision.
                override fun onValueSettled(result: String?) {
                    result?.toFloatOrNull()?.let {
                        weight = it
                        binding!!.tvValue.text =
                            BmiUtils.formatNumber(BmiUtils.roundTo(weight, 1))
                    }
                }

                override fun onValueChanged(result: String?) {
                    result?.toFloatOrNull()?.let {
                        weight = it
                        binding!!.tvValue.text =
                            BmiUtils.formatNumber(BmiUtils.roundTo(weight, 1))
                    }
                }
            })

            // Each tap moves weight by 0.1 and repositions the ruler, for example 70 becomes 70.1;
            // repeated float additions can drift slightly, and the label goes through roundTo.
            binding!!.increaseIv.setOnClickListener {
                weight += 0.1f
                binding!!.rulerView.setFirstScale(weight)
            }
            binding!!.decreaseIv.setOnClickListener {
                weight -= 0.1f
                binding!!.rulerView.setFirstScale(weight)
            }
        }
    }

    fun setupLbsRuler(lbWeight: Float) {
        // Here the ruler position is weight / KG_PER_LB / 10. Its bounds come from the same
        // conversion of 10 and 200: the lower one is rounded up by ceil and the upper one
        // truncated by toInt, so both stay within that converted range.
        binding!!.let { safeBinding ->
            // 磅刻度以10为间隔
            safeBinding.rulerView.setScaleLimit(10)
            safeBinding.rulerView.minScale =
                ceil(10f / BmiUtils.KG_PER_LB / 10f).toInt()
            safeBinding.rulerView.maxScale =
                (200 / BmiUtils.KG_PER_LB / 10f).toInt()
            safeBinding.rulerView.setFirstScale(lbWeight / BmiUtils.KG_PER_LB / 10f)
            safeBinding.tvUnit.setText(R.string.lbs)

            binding!!.rulerView.setOnChooseResulterListener(object :
                RulerView.ResulterListener {
                // weight becomes the ruler value times KG_PER_LB, and the label shows the ruler
                // value truncated to an integer.
                override fun onValueSettled(result: String?) {
                    result?.toFloatOrNull()?.let {
                        weight = it * BmiUtils.KG_PER_LB
                        binding!!.tvValue.text = it.toInt().toString()
                    }
                }

                override fun onValueChanged(result: String?) {
                    result?.toFloatOrNull()?.let {
                        weight = it * BmiUtils.KG_PER_LB
                        binding!!.tvValue.text = it.toInt().toString()
                    }
                }
            })

            // Each tap changes weight by KG_PER_LB and moves the ruler to the same weight /
            // KG_PER_LB / 10 position used when the ruler was built.
            binding!!.increaseIv.setOnClickListener {
                weight += BmiUtils.KG_PER_LB
                binding!!.rulerView.setFirstScale(weight / BmiUtils.KG_PER_LB / 10f)
            }
            binding!!.decreaseIv.setOnClickListener {
                weight -= BmiUtils.KG_PER_LB
                binding!!.rulerView.setFirstScale(weight / BmiUtils.KG_PER_LB / 10f)
            }
        }
    }
}
