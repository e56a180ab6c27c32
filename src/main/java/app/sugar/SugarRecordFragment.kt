/*
 * Shows the page for adding or editing one blood sugar reading. onViewCreated reads the optional
 * "HISTORY_ID" argument, and when the id is not negative it loads that record on the IO
 * dispatcher. It then wires the ruler, unit switch, time picker, state tags and delete button. The
 * chosen time, state and id live in the fragment's fields, which the listeners read and update.
 * One back callback either leaves at once or asks first, depending on pendingSave, and the back
 * and delete paths both leave through exitToMain.
 */
package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePickerListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment2
import app.binding.TitleBinding
import app.binding.SugarEditBinding
import app.core.tasks.AppContextHolder
import app.core.tasks.saveInt
import app.dispatch.DeleteConfirmDialog
import app.dialog2.TimePickerDialog
import app.health.utils.ErrorHandler
import app.health.utils.formatOneDecimal
import app.health.utils.getSugarStateName
import app.health.utils.getSugarUnitPreference
import app.router.RouteNavigator
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment whose view is filled in by a coroutine on lifecycleScope, so the fields below hold
 * defaults until that setup has run.
 */
class SugarRecordFragment : BaseFragment2() {
    val viewModel: SugarViewModel by activityViewModels()
    val logTag = "SugarRecord"
    /**
     * Any negative id means a new reading; only a non-negative id loads a record and shows the
     * delete button.
     */
    var historyId = -1
    /**
     * Stays -1 for a new reading and is replaced only by a loaded record's value.
     */
    var sugarValue = -1f
    /**
     * Epoch milliseconds: now for a new reading, the record's own time when editing, and whatever
     * the time picker confirms after that.
     */
    var reportTime = 0L
    @JvmField
    var status = 7
    /**
     * Read by the back callback: false leaves at once, true shows SugarQuitDialog first.
     */
    var pendingSave = false
    @JvmField
    val tagValues: List<Int> = listOf(0, 1, 2, 3, 4, 5, 6, 7)
    /**
     * Set in onCreateView, so any access before that throws.
     */
    lateinit var _binding: SugarEditBinding
    val binding: SugarEditBinding
        get() = _binding
    /** The ruler's last step: 30.1 mmol/L at 0.1 a step, or 540.5 mg/dL at 0.5 a step. */
    val requestCode = 301
    val rangeLimit = 1081

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.frag_sugar_record, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag that setup sets to true, so it reflects only while this page's view
        // exists.
        AppContextHolder.sugarRecordVisible = false
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.logEvent("BS_REC_PAGE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view, and being enabled
        // from the start it takes every back press while the page is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(!pendingSave){
                    AnalyticsTracker.instance.logEvent(
                        "BS_ADD_QUIT_DIALOG",
                        "close"
                    )
                    // 用户操作返回 此时关闭页面
                    exitToMain()
                }else{
                    AnalyticsTracker.instance.logEvent(
                        "BS_ADD_QUIT_DIALOG",
                        "show"
                    )
                    SugarQuitDialog.newInstance().setOnConfirmListener {
                        AnalyticsTracker.instance.logEvent(
                            "BS_ADD_QUIT_DIALOG",
                            "ok"
                        )
                        exitToMain()
                    }.setOnCancelListener {
                        AnalyticsTracker.instance.logEvent(
                            "BS_ADD_QUIT_DIALOG",
                            "cancel"
                        )
                    }.show(childFragmentManager, SugarQuitDialog::class.java.simpleName)
                }
            }
        });
        // All setup runs in this coroutine, so nothing below is wired until the optional database
        // read has finished.
        lifecycleScope.launch {
            AppContextHolder.sugarRecordVisible = true
            historyId = arguments?.getInt("HISTORY_ID", -1) ?: -1
            if (historyId < 0) {
                reportTime = System.currentTimeMillis()
                status = 7
            } else {
                // The read runs on the IO dispatcher and the rest resumes on the main thread,
                // where the views are touched.
                val record = withContext(Dispatchers.IO) {
                    DataCore.instance.getSugarById(historyId)
                }
                // When no record matches, the fields keep their defaults: reportTime stays 0,
                // status stays 7, and the delete button stays hidden.
                if (record != null) {
                    reportTime = record.reportTime
                    status = record.status
                    sugarValue = record.sugar
                    val sdf = SimpleDateFormat("M-d, HH:mm", Locale.getDefault())
                    _binding.titleTv.text = sdf.format(Date(reportTime))
                    _binding.actionTv.text = requireContext().getString(R.string.confirm)
                    _binding.deleteIv.setVisibility(View.VISIBLE)
                    _binding.deleteIv.setOnClickListener {
                        DeleteConfirmDialog.newInstance().setOnConfirmListener {
                            // runs on the dialog's scope: delete the record, then leave the page
                            lifecycleScope.launch {
                                DataCore.instance.deleteSugar(historyId)
                                dismiss()
                                exitToMain()
                            }
                        }.show(childFragmentManager, DeleteConfirmDialog::class.java.simpleName)
                    }
                }
            }
            // If the fragment is already detached, the rest of the setup is skipped and none of
            // the listeners below are set.
            val context: Context = getActivity() ?: return@launch
            _binding.setClickListener {
                // Opens the confirm page and passes requestCode along with logTag.
                RouteNavigator.gotoEnsureSugar(this@SugarRecordFragment, logTag, requestCode)
            }
            _binding.ruler.setValuePickerListener(object : RulerValuePickerListener {

                override fun onValueChange(selectedValue: Int) {
                    // The shown number is the ruler step times the factor for the saved unit; for
                    // example, if the factor were 0.1, step 55 would show "5.5".
                    lifecycleScope.launch(ErrorHandler()) {
                        val unit = getSugarUnitPreference(requireContext())
                        val factor = if (unit == 0) {
                            viewModel.factorUnit0
                        } else {
                            viewModel.factorUnit1
                        }
                        val value = selectedValue.toFloat() * factor
                        _binding.sugarValueTv.text = formatOneDecimal(value)
                    }
                }

                // Same conversion while the ruler is still moving, so the number tracks the drag.
                override fun onIntermediateValueChange(selectedValue: Int) {
                    lifecycleScope.launch {
                        val unit = getSugarUnitPreference(requireContext())
                        val factor = if (unit == 0) {
                            viewModel.factorUnit0
                        } else {
                            viewModel.factorUnit1
                        }
                        val value = selectedValue.toFloat() * factor
                        _binding.sugarValueTv.text = formatOneDecimal(value)
                    }
                }
            })
            _binding.unitSwitch.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    // 保存单位
                    requireContext().saveInt("SUGAR_UNIT", if (!isChecked) 1 else 0)
                    // Runs only after the new unit is written, so it sees the updated preference.
                    UnitSwitchCoroutine(requireActivity(), this@SugarRecordFragment).run()
                }
            }
            // Goes through the activity's back handling, so it reaches the same callback as a
            // hardware back press.
            _binding.backIv.setOnClickListener { requireActivity().onBackPressed() }
            _binding.apply {
                // Each button moves the ruler by one step.
                decreaseIv.setOnClickListener { ruler.decrementValue() }
                increaseIv.setOnClickListener { ruler.incrementValue() }
            }
            lifecycleScope.launch {
                // The switch listener is already set, so if this changes the switch it also fires
                // that listener, which writes back the same unit value.
                _binding.unitSwitch.isChecked = getSugarUnitPreference(context) == 0
                UnitSwitchCoroutine(requireActivity(), this@SugarRecordFragment).run()
            }

            // Month and day without padding, then 24-hour time; the same format is reused when the
            // picker changes the time.
            val format: DateFormat = SimpleDateFormat("M-d, HH:mm", Locale.getDefault())
            _binding.titleTv.text = format.format(Date(reportTime))

            // The picker opens at the current reportTime, and confirming replaces both the field
            // and the title.
            _binding.datePickerLl.setOnClickListener {
                // pick a new time for the record
                TimePickerDialog.newInstance(reportTime)
                    .setOnConfirmListener { time ->
                        reportTime = time
                        _binding.titleTv.text = format.format(Date(reportTime))
                    }.show(childFragmentManager, TimePickerDialog::class.java.simpleName)
            }

            // One list shared by every tag's click listener; it is filled during the loop, so it
            // holds all tags before any click can happen.
            val views = ArrayList<TextView>()
            val selectColorList = ColorStateList.valueOf(Color.parseColor("#FFFFD200"))
            val unSelectColorList = ColorStateList.valueOf(Color.parseColor("#0FFFFFFF"))
            val selectTextColor = Color.parseColor("#FF272B3F")
            // Each tag is inflated straight into tagLayout, since attachToParent is true, in
            // tagValues order.
            tagValues.forEachIndexed { index, value ->
                val binding = TitleBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    _binding.tagLayout,
                    true
                )
                val view = binding.root
                views.add(view)
                view.text = getSugarStateName(requireContext(), value)
                // indexOf gives -1 for a status outside tagValues, and then no tag starts
                // highlighted.
                if (index == tagValues.indexOf(status)){
                    view.setTextColor(selectTextColor)
                    view.backgroundTintList = selectColorList
                }
                // Each listener gets its own index and binding, plus the shared views and both
                // color sets, to restyle the selection.
                view.setOnClickListener(
                    SelectableTabClickListener(
                        views,
                        binding,
                        selectTextColor,
                        selectColorList,
                        this@SugarRecordFragment,
                        index,
                        unSelectColorList
                    )
                )
            }
        }
    }

    fun exitToMain() {
        // Popping this fragment is enough when it is on the back stack. Otherwise the activity
        // closes (its back would come round to this page's own back callback again) and the main
        // route is opened.
        if (!parentFragmentManager.popBackStackImmediate()) {
            requireActivity().finish()
            ARouter.getInstance().build("/main/main").navigation()
        }
    }

    /** The delete dialog's confirm: removes this page's record, then leaves the page. */
    class LaunchLambda(private val fragment: SugarRecordFragment) : (DeleteConfirmDialog) -> Unit {
        override fun invoke(dialog: DeleteConfirmDialog) {
            // Runs on the fragment's lifecycleScope, so the delete work is cancelled if the
            // fragment's lifecycle ends first.
            fragment.lifecycleScope.launch { DeleteRecordCoroutine(dialog, fragment).run() }
        }
    }

    /**
     * The unit switch's save, as the coroutine block its Java caller launches: checked stores unit
     * 0 and unchecked stores 1, as the switch's own listener does. The caller passes no
     * continuation.
     */
    class SaveUnitCoroutine(
        private val fragment: SugarRecordFragment,
        private val isChecked: Boolean,
        continuation: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Writes through the fragment's context, so the fragment must still be attached or
         * requireContext throws.
         */
        override suspend fun invoke(scope: CoroutineScope) =
            fragment.requireContext().saveInt("SUGAR_UNIT", if (!isChecked) 1 else 0)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** The record page editing this reading: its id reaches the page as "HISTORY_ID". */
        fun newInstance(bean: SugarBean) = SugarRecordFragment().apply {
            // Kept in the arguments, so the id survives recreation and is read back with -1 as the
            // default.
            arguments = Bundle().apply { putInt("HISTORY_ID", bean.id) }
        }
    }
}
