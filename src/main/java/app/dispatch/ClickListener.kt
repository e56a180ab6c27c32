/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs a target
 * object with an integer id, and onClick picks the branch for that id, casts target to the type
 * that branch expects, and then logs analytics events, shows dialogs, navigates or updates
 * view-model state on it. The id and the target's type must match, since a mismatched cast throws
 * ClassCastException at click time. Any id outside 0 through 27 falls to the search-panel branch.
 * Nothing is kept between clicks besides the two constructor values.
 */
package app.dispatch

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.FunItemView
import ai.healthtracker.android.base.view.ResultToolBar
import ai.healthtracker.android.base.view.highlightpro.HighlightProImpl
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment
import ai.healthtracker.android.bloodpressure.record.BloodPressureResultFragment
import ai.healthtracker.android.bloodpressure.water.WaterActivity
import ai.healthtracker.android.bloodpressure.water.WaterSelectedHandler
import ai.healthtracker.android.heartrate.ActivityRegistry
import ai.healthtracker.android.selfinfo.ReminderAct
import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView
import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView.TemperatureUnit
import app.dialog3.GenderPickerDialog
import dialog.ActionDialog
import app.dialog3.HeightPickerDialog
import android.view.View
import blood.heartrate.bloodsugar.blood.R
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.dialog2.RateDialog
import app.dialog4.WaterSelectDialog
import app.heartrate.CameraPermissionFragment
import app.heartrate.HeartRateGuideFragment
import app.heartrate.HeartRateMeterFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.reminder.ReminderAdapter
import search.SearchPanel
import app.bloodpressure.coroutines.SetFragment
import app.sugar.SugarHistoryListFragment
import app.sugar.SugarRecordFragment
import app.tracker.SugarNavigation
import app.tracker.TrackerFragment
import weather.ui.WeatherSettingsFragment

/**
 * Shared click listener: [id] selects which screen's click action runs on [target].
 */
class ClickListener(
    val target: Any,
    val id: Int
) : View.OnClickListener {
    /**
     * The view argument is read only by ids 7, 26 and 27, which forward it. Every other branch
     * acts on target alone.
     */
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val exitDialog = target as ExitConfirmDialog2
                // The exit event is logged before onExit runs, so it is recorded even if onExit
                // throws.
                AnalyticsTracker.instance.logEvent("EXIT_FT_EXIT")
                exitDialog.onExit()
            }
            1 -> {
                val confirmDialog = target as ConfirmDialog
                // onConfirm runs before the dismiss. Dismiss happens only while the dialog is
                // still added, and the catch keeps a failing dismiss, such as one after state was
                // saved, from crashing the click.
                confirmDialog.onConfirm()
                try {
                    if (confirmDialog.isAdded) {
                        confirmDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                (target as RateDialog).selectRating(3)
            }
            3 -> {
                // Same confirm-then-dismiss order and guarded dismiss as id 1.
                val noticeDialog = target as NoticeDialog
                noticeDialog.onConfirm()
                try {
                    if (noticeDialog.isAdded) {
                        noticeDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // onAction is nullable, so a click with no action set does nothing.
            4 -> {
                (target as ActionDialog).onAction?.invoke()
            }
            5 -> {
                FunItemView.handleClick(target as FunItemView)
            }
            6 -> {
                (target as ResultToolBar).onDoneClick?.invoke()
            }
            7 -> {
                HighlightProImpl.onClick(target as HighlightProImpl, view)
            }
            8 -> {
                val mainAct = target as MainAct
                AnalyticsTracker.instance.logEvent("TREND_TAB_CLK")
                // The tracker-tab event is logged first, then MainAct switches to the tab with the
                // tracker menu item id.
                mainAct.switchTab(R.id.item_tracker)
            }
            9 -> {
                val setFragment = target as SetFragment
                AnalyticsTracker.instance.logEvent("RATE_CLK")
                // A new RateDialog is built on every click. It gets a no-op dismiss callback and a
                // rating handler bound to this SetFragment before it is shown on the parent
                // fragment manager.
                val rateDialog = RateDialog()
                val manager = setFragment.parentFragmentManager
                rateDialog.onDismissCallback = SetFragment.SetFragmentNoOp
                rateDialog.onRatingSelected = SetFragment.RatingSelected(setFragment)
                // runCatching drops any exception from show, such as one after state was saved, so
                // the click then shows nothing.
                runCatching {
                    rateDialog.show(manager, "RateDialog")
                }
            }
            10 -> {
                val medicineAct = target as MedicineActivity
                AnalyticsTracker.instance.logEvent("MED_ADD_CLK")
                // Reuses the activity's one timeDialog instead of creating a new one. Showing it
                // while it is already added throws, and runCatching drops that silently.
                val timeDialog = medicineAct.timeDialog
                val manager = medicineAct.supportFragmentManager
                runCatching {
                    timeDialog.show(manager, timeDialog.dialogTag)
                }
            }
            11 -> {
                AnalyticsTracker.instance.logEvent("BP_DATA_ADD")
                // Navigates to the new-record destination with no arguments and no NavOptions.
                NavHostFragment.findNavController(target as BloodPressureFragment)
                    .navigate(R.id.NewRecordFragment, null, null)
            }
            12 -> {
                // Goes to BloodPressureFragment and pops the stack up to and including the result
                // screen, so Back from there does not reopen the result.
                NavHostFragment.findNavController(target as BloodPressureResultFragment)
                    .navigate(
                        R.id.BloodPressureFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.BloodPressureResultFragment, true).build()
                    )
            }
            13 -> {
                val trackerFragment = target as TrackerFragment
                AnalyticsTracker.instance.logEvent("TRACKER_BS_CLK")
                // as? gives null when the fragment has no activity or the activity is not an
                // AdActivity. Then showAd is skipped, though the event above is still logged.
                val adActivity = trackerFragment.activity as? AdActivity
                adActivity?.showAd("tracker_sugar", SugarNavigation)
            }
            14 -> {
                val waterAct = target as WaterActivity
                // A fresh WaterSelectDialog is made per click. It reports choices through a
                // WaterSelectedHandler bound to this activity and is preset with the view model's
                // currently selected amount before showing.
                val waterDialog = WaterSelectDialog()
                waterDialog.callback = WaterSelectedHandler(waterAct)
                val manager = waterAct.supportFragmentManager
                val amount = waterAct.viewModel.selectedWater.value
                runCatching {
                    waterDialog.selectedValue = amount
                    waterDialog.show(manager, waterDialog.dialogTag)
                }
            }
            15 -> {
                val camPerm = target as CameraPermissionFragment
                AnalyticsTracker.instance.logEvent("GUIDE_PERM_SKIP")
                // Ids 15, 16 and 17 all pass step 7, so each skip button moves its own view model
                // to the same step.
                camPerm.viewModel.setStep(7)
            }
            16 -> {
                val heartRateGuide = target as HeartRateGuideFragment
                // The guide-flow event is logged only while ActivityRegistry.flag is set. HR_GUIDE_SKIP is
                // logged on every click.
                if (ActivityRegistry.flag) {
                    AnalyticsTracker.instance.logEvent("GUIDE_SKIP_CLK")
                }
                AnalyticsTracker.instance.logEvent("HR_GUIDE_SKIP")
                heartRateGuide.viewModel.setStep(7)
            }
            17 -> {
                val meterFragment = target as HeartRateMeterFragment
                // Unlike id 16, the unconditional event is logged first and the flag-gated one
                // only after setStep.
                AnalyticsTracker.instance.logEvent("HR_MEA_SKIP")
                meterFragment.viewModel.setStep(7)
                if (ActivityRegistry.flag) {
                    AnalyticsTracker.instance.logEvent("GUIDE_MEA_SKIP")
                }
            }
            18 -> {
                val reminderAct = target as ReminderAct
                AnalyticsTracker.instance.logEvent("REM_ADD")
                val model = reminderAct.mModel
                // pendingReminder is cleared before the two states are set to true, so anything
                // reacting to openState already finds it null.
                model.pendingReminder = null
                model.openState.value = true
                model.toastState.value = true
            }
            19 -> {
                val holder = target as ReminderAdapter.ReminderViewHolder
                val reminder = holder.bean
                // If the holder has no bean, the click deletes nothing.
                if (reminder != null) {
                    holder.model.delReminder(reminder)
                }
            }
            20 -> {
                (target as SugarHistoryListFragment).parentFragmentManager.popBackStack()
            }
            21 -> {
                val sugarRecord = target as SugarRecordFragment
                AnalyticsTracker.instance.logEvent("BS_REC_SAVE")
                // A non-negative historyId updates that record and ends editing. A negative one
                // inserts a new record, the only path that passes pendingSave.
                if (sugarRecord.historyId >= 0) {
                    val viewModel = sugarRecord.viewModel
                    val recordId = sugarRecord.historyId
                    val currentValue = sugarRecord.binding.ruler.currentValue
                    val recordTime = sugarRecord.reportTime
                    val selectedState = sugarRecord.status
                    viewModel.updateRecord(currentValue, recordId, selectedState, recordTime)
                    // Only the update path calls exitToMain. The insert path below does not leave
                    // the screen here.
                    sugarRecord.exitToMain()
                } else {
                    val viewModel = sugarRecord.viewModel
                    val currentValue = sugarRecord.binding.ruler.currentValue
                    val recordTime = sugarRecord.reportTime
                    val isChecked = sugarRecord.pendingSave
                    val selectedState = sugarRecord.status
                    viewModel.insertRecord(currentValue, isChecked, selectedState, recordTime)
                }
            }
            22 -> {
                (target as WeatherSettingsFragment).viewModel.unitIndexLiveData.value = 1
            }
            23 -> {
                val unitSwitch = target as WeatherTemperatureUnitSwitchView
                // The when covers both TemperatureUnit subtypes, so the unit flips: Celsius
                // becomes Fahrenheit and Fahrenheit becomes Celsius.
                val nextUnit = when (unitSwitch.unit) {
                    is TemperatureUnit.Celsius -> TemperatureUnit.Fahrenheit
                    is TemperatureUnit.Fahrenheit -> TemperatureUnit.Celsius
                }
                // The property is assigned and setUnit is also called with the same unit. Then
                // switchBlock, if set, receives the new unit.
                unitSwitch.unit = nextUnit
                unitSwitch.setUnit(nextUnit)
                unitSwitch.switchBlock?.invoke(unitSwitch.unit)
            }
            24 -> {
                val genderDialog = target as GenderPickerDialog
                // binding!! throws NullPointerException if the click arrives while the dialog has
                // no view binding.
                val binding = genderDialog.binding!!
                val picker = binding.picker
                // Every picker entry must be a GenderOption. Its value is what the callback
                // receives.
                val item = picker.data[picker.currentItemPosition] as GenderPickerDialog.GenderOption
                genderDialog.onValueChanged?.invoke(item.value)
            }
            25 -> {
                val heightDialog = target as HeightPickerDialog
                val ruler = heightDialog.binding.rulerView
                // step down by one inch, not below the minimum height in feet
                val value = ruler.currentValue - 1.0f
                // currentValue is in inches and minScale in feet. With minScale 4 the floor is 48;
                // at 60 the new value 59 is passed as 59 / 12 ≈ 4.92.
                if (value >= ruler.minScale * 12.0f) {
                    ruler.setFirstScale(value / 12.0f)
                }
            }
            26 -> {
                // Ids 26 and 27 hand the cast target and the clicked view to library static
                // methods, with no analytics logged.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                    target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                    view
                )
            }
            27 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            else -> {
                // Reached for any id not matched above, negatives included. With an editText
                // present, its text is cleared and the panel refreshed; with none, the click does
                // nothing.
                val searchPanel = target as SearchPanel
                val editText = searchPanel.editText
                if (editText != null) {
                    editText.text?.clear()
                    searchPanel.refresh()
                }
            }
        }
    }
}
