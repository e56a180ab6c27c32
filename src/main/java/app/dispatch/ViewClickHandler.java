/*
 * Routes clicks from many screens through one listener: the constructor fixes an integer `type`
 * and a `target`, and `onClick` switches on `type`, casts `target` to the class that case expects
 * and runs that screen's action. Actions include logging analytics events, opening routes through
 * ARouter, showing or dismissing dialogs, writing view-model state and changing picker or ruler
 * values. A handler built with a `type` whose case expects a different class than the given
 * `target` fails with a ClassCastException on the first click. Each case returns on its own path,
 * so no two actions ever run for one click.
 */
package app.dispatch;

import app.sugar.SugarRecordFragment;
import app.sugar.SugarHistoryFragment;
import app.sugar.SugarHistoryListFragment;
import app.sugar.SugarViewModel;

import ai.healthtracker.android.base.activity.AdActivity;
import ai.healthtracker.android.base.activity.NetworkTipsActivity;
import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.data.ReminderBean;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.base.view.highlightpro.HighlightProImpl;
import ai.healthtracker.android.bloodpressure.MainAct;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;
import ai.healthtracker.android.bloodpressure.record.BloodPressureHistoryFragment;
import ai.healthtracker.android.bloodpressure.record.NewRecordFragment;
import ai.healthtracker.android.bloodpressure.water.WaterActivity;
import ai.healthtracker.android.heartrate.ActivityRegistry;
import ai.healthtracker.android.selfinfo.ReminderAct;
import ai.healthtracker.android.sugar.SugarResultAct;
import ai.healthtracker.android.weight.NewBMIRecordFragment;
import ai.healthtracker.android.weight.calculator.BMICalculatorFragment;
import ai.healthtracker.android.weight.view.RulerView;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding2.WheelPickerDialogBinding;
import app.clicks.HomeAdapter;
import app.clicks.HomeHorNorItem;
import app.core.tasks.AppContextHolder;
import app.dialog.BloodPressureInfoDialog;
import app.dialog2.DatePickerDialog;
import app.dialog2.NotificationDialog;
import app.dialog2.ResultDialog;
import app.dialog2.WeatherNetErrorDialog;
import app.dialog3.BmiInfoDialog;
import app.dialog3.HeightPickerDialog;
import app.dialog4.GoalReachedDialog;
import app.bloodpressure.BloodPressureViewModel;
import app.bloodpressure.coroutines.SetFragment;
import app.bloodpressure.state.BloodPressureAction;
import app.heartrate.CameraPermissionFragment;
import app.heartrate.HeartRateGuideFragment;
import app.heartrate.HeartRateResultFragment;
import app.heartrate.HeartRateStateFragment;
import kotlin.jvm.internal.Intrinsics;
import app.reminder.ReminderAdapter;
import app.reminder.ReminderModel;
import app.tracker.BmiNavigation;
import app.tracker.TrackerFragment;
import app.water.DecreaseWaterContinuationKt;
import app.water.WaterViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;

import blood.heartrate.bloodsugar.blood.R;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.databinding.BMICalcBinding;
import databinding.NewBMIBinding;

import ui.binding.BloodPressurePickerBinding;

import heartratedialog.HeartRateInfoDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared click listener; {@code type} selects which action runs on {@code target}.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Picks the switch case in `onClick`; values 0 to 28 have their own cases and any other value
     * falls to the default case.
     */
    public final int type;
    /**
     * The object the chosen case acts on; each case casts it to a different class, and case 19
     * expects a List of views.
     */
    public final Object target;


    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public ViewClickHandler(Object target, int viewType) {
        this.type = viewType;
        this.target = target;
    }

    /**
     * The locals declared before the switch are shared defaults: `zero` is written into LiveData
     * values, `one` serves as case 12's valid-reading flag, `adActivity` stays null unless case 13
     * finds an AdActivity host, and `noPath` is the route used when case 1 has no item.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        boolean noFlag = false;
        Integer zero = 0;
        AdActivity adActivity = null;
        String noPath = null;
        int one = 1;
        switch (type) {
            case 0:
                NetworkTipsActivity networkTipsActivity = (NetworkTipsActivity) this.target;
                int networkTipsDefault = NetworkTipsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(networkTipsActivity, "this$0");
                Lazy<AnalyticsTracker> lazy = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "NONET_PAGE_CLK", null);
                Context context = (Context) networkTipsActivity;
                // Opens the system wireless settings screen from the activity's own context after
                // logging the tap.
                context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            case 1:
                HomeAdapter.HorNorHolder horNorHolder = (HomeAdapter.HorNorHolder) this.target;
                int holderType = HomeAdapter.HorNorHolder.TYPE_HOR_NOR;
                Intrinsics.checkNotNullParameter(horNorHolder, "this$0");
                Lazy<AnalyticsTracker> lazy2 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "MAIN_WATER_CLK", null);
                ARouter instance = ARouter.getInstance();
                HomeHorNorItem homeHorNorItem = horNorHolder.getItem();
                // Without a bound item the route path is null, and it is still handed to `build`.
                String path = homeHorNorItem != null ? homeHorNorItem.getWaterPath() : noPath;
                instance.getClass();
                ARouter.getInstance().build(path).navigation();
                return;
            case 2:
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.target;
                int dateDefaultIndex = DatePickerDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(datePickerDialog, "this$0");
                // The callback is optional; with none set, the pickers are not read and nothing
                // happens.
                Function3 function3 = datePickerDialog.getOnDateSelected();
                if (function3 != null) {
                    // The new Calendar starts at the current moment, so the year, seconds and
                    // milliseconds keep their current values and only the four fields set below
                    // change.
                    Calendar calendar = Calendar.getInstance();
                    WheelPickerDialogBinding wheelPickerDialogBinding = datePickerDialog.binding;
                    if (wheelPickerDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each picker read needs `binding` to have been set before the click; an unset
                    // binding throws instead of reading a picker. Field 2 is Calendar.MONTH and
                    // takes the 0-based position as is.
                    calendar.set(2, wheelPickerDialogBinding.pickerPeriod.getCurrentItemPosition());
                    WheelPickerDialogBinding wheelPickerDialogBinding2 = datePickerDialog.binding;
                    if (wheelPickerDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Field 5 is Calendar.DAY_OF_MONTH, whose values start at 1, so position 0
                    // becomes day 1 and position 14 becomes day 15.
                    calendar.set(5, wheelPickerDialogBinding2.pickerHours.getCurrentItemPosition() + 1);
                    WheelPickerDialogBinding wheelPickerDialogBinding3 = datePickerDialog.binding;
                    if (wheelPickerDialogBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Field 11 is Calendar.HOUR_OF_DAY, so position 13 means 1 PM.
                    calendar.set(11, wheelPickerDialogBinding3.pickerMinutes.getCurrentItemPosition());
                    WheelPickerDialogBinding wheelPickerDialogBinding4 = datePickerDialog.binding;
                    if (wheelPickerDialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Field 12 is Calendar.MINUTE.
                    calendar.set(12, wheelPickerDialogBinding4.pickerSeconds.getCurrentItemPosition());
                    // The third argument is true whenever the dialog's own calendar holds a
                    // non-zero time and false when it sits at the epoch.
                    function3.invoke(datePickerDialog, Long.valueOf(calendar.getTimeInMillis()), Boolean.valueOf(datePickerDialog.getCalendar().getTimeInMillis() != 0 ? true : noFlag));
                }
                return;
            case 3:
                ExitConfirmDialog2 exitConfirmDialog2 = (ExitConfirmDialog2) this.target;
                int exitDefault = ExitConfirmDialog2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exitConfirmDialog2, "this$0");
                Lazy<AnalyticsTracker> lazy3 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "EXIT_FT_CON", null);
                // Logs the confirm event before dismissing, so the event is recorded even when the
                // dismissal has nothing to do.
                exitConfirmDialog2.dismissSafely();
                return;
            case 4:
                NotificationDialog notificationDialog = (NotificationDialog) this.target;
                int notificationDefault = NotificationDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(notificationDialog, "this$0");
                // Unlike the optional callbacks of cases 5 and 6, this action is invoked without a
                // null check.
                notificationDialog.getOnDismissAction().invoke();
                return;
            case 5:
                WeatherNetErrorDialog weatherNetErrorDialog = (WeatherNetErrorDialog) this.target;
                int netErrorDefault = WeatherNetErrorDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(weatherNetErrorDialog, "this$0");
                Function0<Unit> function0 = weatherNetErrorDialog.getOnCancel();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 6:
                // The toolbar's back icon: the handler is read at tap time; while it is null, taps do
                // nothing.
                Function0<Unit> onBackClick = ((ResultToolBar) this.target).getOnBackClick();
                if (onBackClick != null) {
                    onBackClick.invoke();
                }
                return;
            case 7:
                // All the work happens in HighlightProImpl, which also receives the clicked view.
                HighlightProImpl.dispatchClick((HighlightProImpl) this.target, view);
                return;
            case 8:
                MainAct mainAct = (MainAct) this.target;
                int mainDefault = MainAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainAct, "this$0");
                Lazy<AnalyticsTracker> lazy4 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "ST_PAGE", null);
                // Logs the event, then switches the main activity to the tab with id `item_set`.
                mainAct.switchTab(R.id.item_set);
                return;
            case 9:
                SetFragment setFragment = (SetFragment) this.target;
                int defaultRating = SetFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(setFragment, "this$0");
                FragmentActivity activity = setFragment.getActivity();
                // The page opens only while the fragment is attached to an activity that has an
                // application context; otherwise the click does nothing.
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        ARouter.getInstance().getClass();
                        Postcard postcard = ARouter.getInstance().build("/common/web");
                        Application application = AppContextHolder.INSTANCE.getApplication();
                        // Sends the policy address and the localized `policy_title` string as the
                        // `web_url` and `title` extras of the `/common/web` route.
                        postcard.withString("web_url", "https://policy.example/privacy").withString("title", applicationContext.getString(R.string.policy_title)).navigation();
                    }
                }
                return;
            case 10:
                BloodPressureFragment bloodPressureFragment = (BloodPressureFragment) this.target;
                int bloodPressureState = BloodPressureFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bloodPressureFragment, "this$0");
                BloodPressureInfoDialog bloodPressureInfoDialog = new BloodPressureInfoDialog();
                // The child FragmentManager ties the dialog to this fragment's lifecycle.
                FragmentManager childFragmentManager = bloodPressureFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                try {
                    bloodPressureInfoDialog.show(childFragmentManager, "BloodPressureInfoDialog");
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Throwable throwable) {
                    // Any throwable from `show`, such as one thrown when state is already saved,
                    // is wrapped and dropped, so the tap does nothing instead of crashing.
                    ResultKt.createFailure(throwable);
                    return;
                }
            case 11:
                BloodPressureHistoryFragment bloodPressureHistoryFragment = (BloodPressureHistoryFragment) this.target;
                int historyPosition = BloodPressureHistoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bloodPressureHistoryFragment, "this$0");
                Activity activity2;
                // `popBackStack` returns false when the navigation stack has nothing to pop; only
                // then is the host activity finished, so back from the first destination closes
                // the screen.
                if (!NavHostFragment.findNavController(bloodPressureHistoryFragment).popBackStack() && (activity2 = bloodPressureHistoryFragment.getActivity()) != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 12:
                NewRecordFragment newRecordFragment = (NewRecordFragment) this.target;
                int recordIndex = NewRecordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(newRecordFragment, "this$0");
                Lazy<AnalyticsTracker> lazy5 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "BP_REC_SAVE", null);
                BloodPressurePickerBinding bloodPressurePickerBinding = newRecordFragment.binding;
                Intrinsics.checkNotNull(bloodPressurePickerBinding);
                int systolic = bloodPressurePickerBinding.bloodPressurePicker.getSystolic();
                BloodPressurePickerBinding bloodPressurePickerBinding2 = newRecordFragment.binding;
                Intrinsics.checkNotNull(bloodPressurePickerBinding2);
                int diastolic = bloodPressurePickerBinding2.bloodPressurePicker.getDiastolic();
                // A reading is valid only when systolic is above diastolic: 120/80 passes, while
                // 80/120 or 90/90 clears the flag and shows the error toast without saving.
                if (systolic <= diastolic) {
                    one = 0;
                }
                if (one == 0) {
                    Toast.makeText(newRecordFragment.requireContext(), R.string.blood_pressure_picker_error, 0).show();
                    return;
                }
                BloodPressureViewModel bloodPressureViewModel = newRecordFragment.viewModel.getValue();
                int selectedIndex = newRecordFragment.selectedIndex;
                BloodPressurePickerBinding bloodPressurePickerBinding3 = newRecordFragment.binding;
                Intrinsics.checkNotNull(bloodPressurePickerBinding3);
                long timeInMillis = bloodPressurePickerBinding3.datePicker.getTimeInMillis();
                // The save goes through the view model as an AddData action carrying both values,
                // the selected index and the date picker's time in milliseconds.
                bloodPressureViewModel.handleIntent(new BloodPressureAction.AddData(systolic, diastolic, selectedIndex, timeInMillis));
                return;
            case 13:
                TrackerFragment trackerFragment = (TrackerFragment) this.target;
                int trackerIndex = TrackerFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trackerFragment, "this$0");
                Lazy<AnalyticsTracker> lazy6 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "TRACKER_WT_CLK", null);
                FragmentActivity activity4 = trackerFragment.getActivity();
                // Only an AdActivity host can navigate; any other host, or a detached fragment,
                // leaves `adActivity` null and the click only logs the event.
                if (activity4 instanceof AdActivity) {
                    adActivity = (AdActivity) activity4;
                }
                if (adActivity != null) {
                    adActivity.navigateTo("tracker_weight", BmiNavigation.INSTANCE);
                    return;
                }
                return;
            case 14:
                WaterActivity waterActivity = (WaterActivity) this.target;
                int waterRequestCode = WaterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(waterActivity, "this$0");
                WaterViewModel viewModel = waterActivity.getViewModel();
                // Subtracts the selected serving from the total, clamping at zero: 500 minus 200
                // stores 300, while 150 minus 200 stores 0 rather than -50.
                if (((Number) viewModel.getWaterAmount().getValue()).intValue() - ((Number) viewModel.getSelectedWater().getValue()).intValue() <= 0) {
                    viewModel.getWaterAmount().setValue(zero);
                } else {
                    viewModel.getWaterAmount().setValue(Integer.valueOf(((Number) viewModel.getWaterAmount().getValue()).intValue() - ((Number) viewModel.getSelectedWater().getValue()).intValue()));
                }
                // The follow-up save runs in the view model's scope after the displayed amount has
                // already changed.
                DecreaseWaterContinuationKt.decreaseWater(viewModel);
                return;
            case 15:
                GoalReachedDialog goalReachedDialog = (GoalReachedDialog) this.target;
                int goalFlag = GoalReachedDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(goalReachedDialog, "this$0");
                Function2 function2 = goalReachedDialog.getCallback();
                if (function2 != null) {
                    // The callback receives both the dialog and the clicked view, so it can tell
                    // which control was tapped.
                    Intrinsics.checkNotNull(view);
                    function2.invoke(goalReachedDialog, view);
                    return;
                }
                return;
            case 16:
                CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) this.target;
                int permissionDefault = CameraPermissionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(cameraPermissionFragment, "this$0");
                Lazy<AnalyticsTracker> lazy7 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "GUIDE_PERM_RT", null);
                // Logs the event, then moves the heart-rate flow's view model to step 7.
                cameraPermissionFragment.getViewModel().setStep(7);
                return;
            case 17:
                HeartRateGuideFragment heartRateGuideFragment = (HeartRateGuideFragment) this.target;
                int guideState = HeartRateGuideFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(heartRateGuideFragment, "this$0");
                // The first event is logged only while the registry flag is set; the second event
                // and the step change depend only on the fragment still having a context.
                if (ActivityRegistry.INSTANCE.getFlag()) {
                    Lazy<AnalyticsTracker> lazy8 = AnalyticsTracker.instanceLazy;
                    AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "GUIDE_GOT_CLK", null);
                }
                if (heartRateGuideFragment.getContext() != null) {
                    Lazy<AnalyticsTracker> lazy9 = AnalyticsTracker.instanceLazy;
                    AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "HR_GUIDE_GOT", null);
                    // Moves the flow to step 1 only while the fragment is attached, so a tap after
                    // detach changes nothing.
                    heartRateGuideFragment.getViewModel().setStep(1);
                    return;
                }
                return;
            case 18:
                HeartRateResultFragment heartRateResultFragment = (HeartRateResultFragment) this.target;
                int resultDefault = HeartRateResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(heartRateResultFragment, "this$0");
                HeartRateInfoDialog heartRateInfoDialog = new HeartRateInfoDialog();
                FragmentManager childFragmentManager2 = heartRateResultFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                try {
                    heartRateInfoDialog.show(childFragmentManager2, "HeartRateInfoDialog");
                    Unit unit2 = Unit.INSTANCE;
                    return;
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                    return;
                }
            case 19:
                // Works like a radio group: every view in the list is deselected, then the clicked
                // view is selected, so exactly one stays selected even when it is itself in the
                // list.
                Iterable views = (List) this.target;
                int stateMode = HeartRateStateFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(views, "$views");
                Iterator iterator = views.iterator();
                while (iterator.hasNext()) {
                    ((View) iterator.next()).setSelected(false);
                }
                view.setSelected(true);
                return;
            case 20:
                // The toolbar's back button leaves the screen as back does.
                ((ReminderAct) this.target).onBackPressed();
                return;
            case 21:
                ReminderAdapter.ReminderViewHolder reminderViewHolder = (ReminderAdapter.ReminderViewHolder) this.target;
                int reminderViewType = ReminderAdapter.ReminderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(reminderViewHolder, "this$0");
                // Without a bound bean the tap is ignored.
                ReminderBean reminderBean = reminderViewHolder.getBean();
                if (reminderBean != null) {
                    ReminderModel reminderModel = reminderViewHolder.getModel();
                    Context context2 = reminderViewHolder.getContext();
                    reminderModel.getClass();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // Sets the shared open-state flag before asking the model to flip the
                    // reminder: an open reminder is closed and a closed one opened.
                    reminderModel.getOpenState().setValue(Boolean.TRUE);
                    reminderModel.reminderChanged(context2, reminderBean, !reminderBean.isOpen());
                    return;
                }
                return;
            case 22:
                SugarHistoryFragment sugarHistoryFragment = (SugarHistoryFragment) this.target;
                int sugarHistoryFlag = SugarHistoryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sugarHistoryFragment, "this$0");
                Lazy<AnalyticsTracker> lazy10 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "BS_DATA_ADD", null);
                FragmentManager parentFragmentManager = sugarHistoryFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // Replaces the contents of `fl_sugar` with a new record screen; adding the
                // transaction to the back stack makes back return to this history screen.
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.replace(R.id.fl_sugar, new SugarRecordFragment());
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            case 23:
                SugarHistoryListFragment sugarHistoryListFragment = (SugarHistoryListFragment) this.target;
                int sugarListDefault = SugarHistoryListFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(sugarHistoryListFragment, "this$0");
                // Resets the shared selected index to 0, so every observer of that LiveData
                // switches back to the first entry.
                sugarHistoryListFragment.getViewModel().getSelectedIndex().setValue(zero);
                return;
            case 24:
                SugarResultAct sugarResultAct = (SugarResultAct) this.target;
                int sugarResultIndex = SugarResultAct.defaultIndex;
                Intrinsics.checkNotNullParameter(sugarResultAct, "this$0");
                ARouter.getInstance().getClass();
                // Opens the sugar main route first and then finishes this result screen, so back
                // from main does not return here.
                ARouter.getInstance().build("/sugar/main").navigation();
                sugarResultAct.finish();
                return;
            case 25:
                NewBMIRecordFragment newBMIRecordFragment = (NewBMIRecordFragment) this.target;
                int bmiFrom = NewBMIRecordFragment.FROM_NONE;
                Intrinsics.checkNotNullParameter(newBMIRecordFragment, "this$0");
                NewBMIBinding newBMIBinding = newBMIRecordFragment.binding;
                Intrinsics.checkNotNull(newBMIBinding);
                RulerView rulerView = newBMIBinding.rulerView;
                // Each tap raises the ruler by one unit of `currentValue`, which is stored at ten
                // times the scale passed to `setFirstScale`. With a value of 700 and `maxScale`
                // 80, the limit is 800 and the new scale is 701 / 10 = 70.1; at 800 the tap is
                // ignored.
                if (rulerView.currentValue + 1.0f <= rulerView.maxScale * 10.0f) {
                    NewBMIBinding newBMIBinding2 = newBMIRecordFragment.binding;
                    Intrinsics.checkNotNull(newBMIBinding2);
                    RulerView rulerView2 = newBMIBinding2.rulerView;
                    NewBMIBinding newBMIBinding3 = newBMIRecordFragment.binding;
                    Intrinsics.checkNotNull(newBMIBinding3);
                    rulerView2.setFirstScale((newBMIBinding3.rulerView.currentValue + 1.0f) / 10.0f);
                    return;
                }
                return;
            case 26:
                BMICalculatorFragment bMICalculatorFragment = (BMICalculatorFragment) this.target;
                int bmiUnit = BMICalculatorFragment.defaultUnit;
                Intrinsics.checkNotNullParameter(bMICalculatorFragment, "this$0");
                Lazy<AnalyticsTracker> lazy11 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.INSTANCE.getInstance(), "BMI_COM_PAGE", null);
                // The navigator wraps this fragment, so the result dialog can act on it; the
                // dialog is shown on the child FragmentManager under the fragment's TAG.
                BMICalculatorFragment.BmiResultNavigator bmiResultNavigator = new BMICalculatorFragment.BmiResultNavigator(bMICalculatorFragment);
                ResultDialog resultDialog = new ResultDialog(bmiResultNavigator);
                resultDialog.show(bMICalculatorFragment.getChildFragmentManager(), bMICalculatorFragment.getTAG());
                return;
            case 27:
                BmiInfoDialog bmiInfoDialog = (BmiInfoDialog) this.target;
                int bmiInfoIndex = BmiInfoDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bmiInfoDialog, "this$0");
                bmiInfoDialog.dismiss();
                return;
            case 28:
                HeightPickerDialog heightPickerDialog = (HeightPickerDialog) this.target;
                int initialHeight = HeightPickerDialog.INITIAL_HEIGHT;
                Intrinsics.checkNotNullParameter(heightPickerDialog, "this$0");
                BMICalcBinding bMICalcBinding = heightPickerDialog.binding;
                // An unset binding throws instead of reading the ruler.
                if (bMICalcBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RulerView rulerView3 = bMICalcBinding.rulerView;
                // Same stepping as case 25 but with a factor of 12: a value of 66 with `maxScale`
                // 8 has a limit of 96 and becomes `setFirstScale(67 / 12)`, about 5.58.
                if (rulerView3.currentValue + 1.0f <= rulerView3.maxScale * 12.0f) {
                    rulerView3.setFirstScale((rulerView3.currentValue + 1.0f) / 12.0f);
                    return;
                }
                return;
            default:
                // Every type not matched above, including negative ones, is passed with the
                // clicked view to the static method `a` of `a_2`.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
        }
    }
}
