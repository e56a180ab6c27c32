/*
 * Routes clicks from many screens through one listener class. The int type chosen at construction
 * selects a switch branch, and that branch casts target to the object it needs and acts on it.
 * Branches log analytics events, route through ARouter, show dialogs on a fragment's child or
 * parent manager, push values into view-model LiveData, step ruler pickers, launch coroutines, or
 * call the target's own handler. Both fields are final, so an instance runs the same branch
 * against the same object on every click.
 */
package app.clicks;

import app.sugar.SugarRecordFragment;

import ai.healthtracker.android.base.activity.AdActivity;
import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.data.ReminderBean;
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker;
import ai.healthtracker.android.bloodpressure.MainAct;
import ai.healthtracker.android.bloodpressure.info.InfoDetAct;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;
import ai.healthtracker.android.bloodpressure.record.NewRecordFragment;
import ai.healthtracker.android.bloodpressure.record.NewRecordFragment.RecordCallback;
import ai.healthtracker.android.weather.TestActivity;
import ai.healthtracker.android.weather.TestActivity.ActivityEventListener;
import ai.healthtracker.android.weight.BMIResultFragment;
import ai.healthtracker.android.weight.BMITrackerFragment;
import ai.healthtracker.android.weight.calculator.BMICalculatorFragment;
import ai.healthtracker.android.weight.view.RulerView;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import app.bmi.click.WeightSliderListener;
import app.databinding.BMICalcBinding;
import app.binding.SugarEditBinding;
import app.core.tasks.AppContextHolder;
import app.dispatch.DeleteConfirmDialog;
import app.dispatch.ExitConfirmDialog2;
import app.dialog2.ExitConfirmDialog;
import dialog.ActionDialog;
import app.dialog2.NotifPermDialog;
import app.dialog2.WeatherNetErrorDialog;
import app.dialog3.BmiInfoDialog;
import app.dialog3.HeightPickerDialog;
import app.extensions.ContextExtensionsKt;
import app.health.utils.WeatherRepository;
import app.heartrate.CameraPermissionFragment;
import app.heartrate.CameraPermissionFragment.PermissionResultAction;
import app.heartrate.HeartRateGuideFragment;
import app.heartrate.HeartRateMeterFragment;
import app.heartrate.HeartRateStateFragment;
import app.heartrate.HeartRateTipsFragment;
import app.heartrate.guide.GuideViewModel;
import app.reminder.ReminderAdapter.ReminderViewHolder;
import app.reminder.ReminderModel;
import app.sugar.SugarHistoryFragment;
import app.sugar.SugarHistoryListFragment;
import app.sugar.SugarViewModel;
import weather.WeatherFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import blood.heartrate.bloodsugar.blood.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.inmobi.media.Z7;

import java.util.ArrayList;

public final class MultiClickListener implements View.OnClickListener {
    // Object the selected click action works on
    public final Object target;
    // Selects which click action runs
    public final int type;

    /**
     * Nothing is checked here. The caller must pair each type with a target of the class that
     * branch casts to. A mismatch only fails at click time, with a ClassCastException, and a null
     * target fails the branch's Kotlin null check.
     */
    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int type = this.type;
        // Stays null unless case 8 finds that the fragment's host activity is an AdActivity.
        AdActivity adActivity = null;
        switch (type) {
            case 0:
                HomeAdapter.HorNorHolder horNorHolder = (HomeAdapter.HorNorHolder) this.target;
                // Like the checks in the other branches, this throws if the target is null, before
                // any event is logged.
                Intrinsics.checkNotNullParameter(horNorHolder, "this$0");
                Lazy<AnalyticsTracker> trackerLazy = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "MAIN_WEA_CLK", null);
                ARouter router = ARouter.getInstance();
                HomeHorNorItem homeHorNorItem = horNorHolder.getItem();
                // If the holder has no bound item, a null path is passed to ARouter's build call
                // below.
                if (homeHorNorItem != null) {
                    str = homeHorNorItem.getWeatherPath();
                } else {
                    str = null;
                }
                router.getClass();
                ARouter.getInstance().build(str).navigation();
                return;
            case 1:
                DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) this.target;
                int i10 = DeleteConfirmDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(deleteConfirmDialog, "this$0");
                // The dialog's callback is optional. When it is absent the click is silently
                // ignored, and when present it receives the dialog itself.
                Function1 function1 = deleteConfirmDialog.getCallback();
                if (function1 != null) {
                    function1.invoke(deleteConfirmDialog);
                    return;
                }
                return;
            case 2:
                NotifPermDialog notifPermDialog = (NotifPermDialog) this.target;
                int i11 = NotifPermDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(notifPermDialog, "this$0");
                // The confirm listener is given the dialog instance, so the listener decides
                // whether and how to dismiss it.
                Function1 function12 = notifPermDialog.getOnConfirmListener();
                if (function12 != null) {
                    function12.invoke(notifPermDialog);
                    return;
                }
                return;
            case 3:
                WeatherNetErrorDialog weatherNetErrorDialog = (WeatherNetErrorDialog) this.target;
                int i12 = WeatherNetErrorDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(weatherNetErrorDialog, "this$0");
                // The retry action takes no arguments. A dialog without one ignores the click.
                Function0<Unit> function0 = weatherNetErrorDialog.getOnRetry();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 4:
                // In this case the target is an id string rather than a UI object.
                String str2 = (String) this.target;
                ArrayList arrayList = ContextExtensionsKt.homeItems;
                // The id is checked before the URL is built, so a null id throws instead of being
                // appended as text.
                Intrinsics.checkNotNullParameter(str2, "$id");
                Lazy<AnalyticsTracker> trackerLazy2 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "SPIN_R_CLK", null);
                ARouter.getInstance().getClass();
                Postcard build = ARouter.getInstance().build("/common/web/gift");
                Application application = AppContextHolder.INSTANCE.getApplication();
                // The id becomes the did query parameter at the end of a fixed gift-page URL,
                // which is passed to the web route under the key web_url.
                build.withString("web_url", "https://s.gamifyspace.com/v1/spin/tml?pid=YOUR_PUBLISHER_ID&appk=YOUR_APP_KEY&did=" + str2).navigation();
                return;
            case 5:
                MainAct mainAct = (MainAct) this.target;
                int i13 = MainAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainAct, "this$0");
                Lazy<AnalyticsTracker> trackerLazy3 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "INFO_PAGE", null);
                // The analytics event is logged before the tab switch, so it is recorded even if
                // switching fails.
                mainAct.switchTab(R.id.item_info);
                return;
            case 6:
                InfoDetAct infoDetAct = (InfoDetAct) this.target;
                int i14 = InfoDetAct.NONE;
                Intrinsics.checkNotNullParameter(infoDetAct, "this$0");
                infoDetAct.exitToMain();
                return;
            case 7:
                BloodPressureFragment bloodPressureFragment = (BloodPressureFragment) this.target;
                int i15 = BloodPressureFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bloodPressureFragment, "this$0");
                // The back handling is left to the fragment, and the listener adds no event of its
                // own.
                bloodPressureFragment.handleBack();
                return;
            case 8:
                NewRecordFragment newRecordFragment = (NewRecordFragment) this.target;
                int i16 = NewRecordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(newRecordFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy4 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "BP_REC_RT", null);
                FragmentActivity activity = newRecordFragment.getActivity();
                // Ads can only be shown through an AdActivity host. On any other host, or when the
                // fragment is detached and getActivity returns null, only the event is logged.
                if (activity instanceof AdActivity) {
                    adActivity = (AdActivity) activity;
                }
                if (adActivity != null) {
                    // RecordCallback wraps the fragment, so the follow-up step after the "bp" ad
                    // runs against this fragment.
                    adActivity.showAd("bp", new RecordCallback(newRecordFragment));
                    return;
                }
                return;
            case 9:
                CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) this.target;
                int i17 = CameraPermissionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(cameraPermissionFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy5 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "GUIDE_PERM_ALLOW", null);
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed. DEFAULT start schedules it at once, on the
                // scope's dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cameraPermissionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionResultAction(cameraPermissionFragment, null));
                return;
            case 10:
                HeartRateTipsFragment heartRateTipsFragment = (HeartRateTipsFragment) this.target;
                int i18 = HeartRateTipsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(heartRateTipsFragment, "this$0");
                // Both guide screens advance by writing step 1 into their view model, and
                // observers of that step react to the change. Cases 10 and 11 differ only in the
                // fragment class.
                heartRateTipsFragment.getViewModel().setStep(1);
                return;
            case 11:
                HeartRateGuideFragment heartRateGuideFragment = (HeartRateGuideFragment) this.target;
                int i19 = HeartRateGuideFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(heartRateGuideFragment, "this$0");
                heartRateGuideFragment.getViewModel().setStep(1);
                return;
            case 12:
                HeartRateMeterFragment heartRateMeterFragment = (HeartRateMeterFragment) this.target;
                int i20 = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(heartRateMeterFragment, "this$0");
                heartRateMeterFragment.trackGuideClick();
                return;
            case 13:
                HeartRateStateFragment heartRateStateFragment = (HeartRateStateFragment) this.target;
                int i21 = HeartRateStateFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(heartRateStateFragment, "this$0");
                // The exit dialog is the fragment's lazy exitDialog, so repeated clicks reuse one
                // dialog instance. It is shown on the parent manager.
                ExitConfirmDialog exitConfirmDialog2 = heartRateStateFragment.getExitDialog();
                FragmentManager parentFragmentManager = heartRateStateFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                // A null tag is passed, so the dialog cannot be found again by tag in that
                // manager.
                exitConfirmDialog2.show(parentFragmentManager, null);
                return;
            case 14:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) this.target;
                int i22 = ReminderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(reminderViewHolder, "this$0");
                ReminderBean reminderBean = reminderViewHolder.getBean();
                // A holder with no bound bean ignores the click, so no state is changed.
                if (reminderBean != null) {
                    ReminderModel reminderModel = reminderViewHolder.getModel();
                    // The pending reminder is stored before either LiveData is set. setValue
                    // notifies active observers synchronously, so an observer of the open state
                    // already sees the reminder it should act on.
                    reminderModel.setPendingReminder(reminderBean);
                    MutableLiveData<Boolean> toastState = reminderModel.getToastState();
                    Boolean bool = Boolean.TRUE;
                    toastState.setValue(bool);
                    // The same Boolean.TRUE instance feeds both LiveData, and the toast flag is
                    // raised before the open flag.
                    reminderModel.getOpenState().setValue(bool);
                    return;
                }
                return;
            case 15:
                SugarHistoryFragment sugarHistoryFragment = (SugarHistoryFragment) this.target;
                int i23 = SugarHistoryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sugarHistoryFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy6 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "DATA_HIS_PAGE", null);
                FragmentManager parentFragmentManager2 = sugarHistoryFragment.getParentFragmentManager();
                parentFragmentManager2.getClass();
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager2.beginTransaction();
                // The list fragment replaces whatever occupies the fl_sugar container in the
                // parent manager.
                transaction.replace(R.id.fl_sugar, new SugarHistoryListFragment());
                // The transaction is added to the back stack, so pressing back returns to the
                // history screen instead of leaving it.
                transaction.addToBackStack((String) null);
                // commit is asynchronous, so the view-model changes below are made before the new
                // fragment is attached and are ready when it reads them.
                transaction.commit();
                SugarViewModel sugarViewModel = sugarHistoryFragment.getHistoryViewModel();
                sugarViewModel.setHistoryMode(true);
                // The history mode flag is set first, and then the full record list is pushed into
                // the LiveData that the list displays.
                sugarViewModel.getRecordsLiveData().setValue(sugarViewModel.getAllRecords());
                return;
            case 16:
                SugarEditBinding sugarEditBinding = (SugarEditBinding) this.target;
                int i24 = SugarRecordFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(sugarEditBinding, "$this_apply");
                // The value only moves down one step while it stays at or above the ruler's
                // minimum. For example, with min 40, a value of 41 becomes 40, and a second click
                // at 40 does nothing.
                if (sugarEditBinding.ruler.getCurrentValue() - 1 >= sugarEditBinding.ruler.getMinValue()) {
                    RulerValuePicker rulerValuePicker = sugarEditBinding.ruler;
                    // selectValueDirect sets the new value on the picker directly.
                    rulerValuePicker.selectValueDirect(rulerValuePicker.getCurrentValue() - 1);
                    return;
                }
                return;
            case 17:
                ((SugarRecordFragment) this.target).exitToMain();
                return;
            case 18:
                TestActivity testActivity = (TestActivity) this.target;
                int i25 = TestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                Lazy lazyValue = WeatherRepository.instance;
                // The listener wraps the activity, so the loaded forecast goes back to this
                // TestActivity as its second-day notification.
                WeatherRepository.Companion.getInstance().loadWeatherNotification(testActivity, 7709, new ActivityEventListener(testActivity));
                return;
            case 19:
                WeatherFragment weatherFragment = (WeatherFragment) this.target;
                int i26 = WeatherFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
                // The permission flow is handled entirely inside the fragment.
                weatherFragment.handlePermissionState();
                return;
            case 20:
                BMIResultFragment bMIResultFragment = (BMIResultFragment) this.target;
                int i27 = BMIResultFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bMIResultFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy7 = AnalyticsTracker.instanceLazy;
                // Cases 20 and 23 follow the same flow: log an event, then show a fresh info
                // dialog on the fragment's child manager. They differ only in the event name.
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "WT_RES_MORE", null);
                DialogFragment bmiInfoDialog = new BmiInfoDialog();
                FragmentManager childFragmentManager = bMIResultFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // A new dialog is created on each click, so repeated clicks can stack more than
                // one instance in the child manager.
                bmiInfoDialog.show(childFragmentManager, "BloodPressureInfoDialog");
                return;
            case 21:
                BMITrackerFragment bMITrackerFragment = (BMITrackerFragment) this.target;
                int i28 = BMITrackerFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(bMITrackerFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy8 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "WT_BMI_HT_CLK", null);
                HeightPickerDialog heightPickerDialog = new HeightPickerDialog();
                FragmentManager childFragmentManager2 = bMITrackerFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                // Errors from show, such as showing after state has been saved, are printed and
                // swallowed so the click cannot crash the screen.
                try {
                    heightPickerDialog.show(childFragmentManager2, heightPickerDialog.getLogTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The value-change listener is attached even when show threw. It links the dialog
                // back to the tracker fragment so that a picked height reaches that fragment.
                heightPickerDialog.setOnValueChanged(new WeightSliderListener(bMITrackerFragment, heightPickerDialog));
                return;
            case 22:
                BMICalculatorFragment bMICalculatorFragment = (BMICalculatorFragment) this.target;
                int i29 = BMICalculatorFragment.DEFAULT_UNIT;
                Intrinsics.checkNotNullParameter(bMICalculatorFragment, "this$0");
                // The dialog comes from the fragment's lazily held value, so every click reuses
                // the same instance.
                ActionDialog exitConfirmDialog22 = bMICalculatorFragment.navController.getValue();
                FragmentManager parentFragmentManager3 = bMICalculatorFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager3, "getParentFragmentManager(...)");
                // showSafely is given the parent manager, like the exit dialog in case 13.
                exitConfirmDialog22.showSafely(parentFragmentManager3);
                return;
            case 23:
                BMIResultFragment bMICalculatorResultFragment = (BMIResultFragment) this.target;
                int i30 = BMIResultFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bMICalculatorResultFragment, "this$0");
                Lazy<AnalyticsTracker> trackerLazy9 = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "BMI_RES_MORE", null);
                DialogFragment bmiInfoDialog2 = new BmiInfoDialog();
                FragmentManager childFragmentManager3 = bMICalculatorResultFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
                bmiInfoDialog2.show(childFragmentManager3, "BloodPressureInfoDialog");
                return;
            case 24:
                HeightPickerDialog heightPickerDialog2 = (HeightPickerDialog) this.target;
                int i31 = HeightPickerDialog.INITIAL_HEIGHT;
                Intrinsics.checkNotNullParameter(heightPickerDialog2, "this$0");
                BMICalcBinding bMICalcBinding = heightPickerDialog2.binding;
                // When binding is still unset, the branch throws
                // UninitializedPropertyAccessException naming binding, so this button must not be
                // clickable before the dialog's view is bound.
                if (bMICalcBinding != null) {
                    RulerView rulerView = bMICalcBinding.rulerView;
                    // The ruler's currentValue is in tenths of a scale unit, so one click lowers
                    // it by 0.1 unit. For example, with currentValue 1705 and minScale 100: 1704
                    // is at least 1000, so setFirstScale(170.4) is called.
                    float f10 = rulerView.currentValue - 1.0f;
                    // At the lower bound nothing happens. With minScale 100 and currentValue 1000,
                    // 999 is below 1000 and the value stays.
                    if (f10 >= rulerView.minScale * 10.0f) {
                        rulerView.setFirstScale(f10 / 10.0f);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 25:
                // Type 25 hands both the target and the clicked view to a static method on the
                // target's own class.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
            default:
                // Every type not listed, including negative values, lands here, so its target must
                // be a Z7 or the cast throws.
                Z7.a((Z7) this.target, view);
                return;
        }
    }
}
