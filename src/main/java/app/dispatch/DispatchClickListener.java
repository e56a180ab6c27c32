/*
 * Sends clicks from many screens through one View.OnClickListener. The constructor stores a target
 * object and an integer kind, and onClick switches on kind, casts target to the type that case
 * needs, and runs one action on it. The actions include going back or finishing a screen, showing
 * or dismissing dialogs, invoking callbacks a dialog exposes, logging named analytics events,
 * navigating with the Navigation component or ARouter, and stepping view-model state. A target
 * whose type does not fit its kind throws ClassCastException only when the view is clicked. Kinds
 * without a case of their own, such as 26, fall to the default branch.
 */
package app.dispatch;

import ai.healthtracker.android.base.activity.AdActivity;
import ai.healthtracker.android.base.activity.WebAct;
import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.view.highlightpro.HighlightProImpl;
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker;
import ai.healthtracker.android.bloodpressure.MainAct;
import ai.healthtracker.android.bloodpressure.info.InfoTitleAct;
import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;
import ai.healthtracker.android.bloodpressure.record.BloodPressureResultFragment;
import ai.healthtracker.android.heartrate.ActivityRegistry;
import ai.healthtracker.android.sugar.SugarResultAct;
import ai.healthtracker.android.weather.TestActivity;
import ai.healthtracker.android.weight.BMIHistoryFragment;
import ai.healthtracker.android.weight.calculator.BMICalculatorFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import blood.heartrate.bloodsugar.blood.R;

import app.dialog3.GenderPickerDialog;

import com.inmobi.media.A6;

import app.dialog2.ExitConfirmDialog;
import app.dialog2.NotifPermDialog;
import app.dialog2.WeatherPermissionDialog;

import app.heartrate.HeartRateGuideFragment;
import app.heartrate.HeartRateStateFragment;

import heartratedialog.HeartRateInfoDialog;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import app.dialog.BloodPressureInfoDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.health.utils.WeatherRepository;

import app.sugar.ScopeDialogFragment;
import app.sugar.SugarHistoryFragment;
import app.sugar.SugarRecordFragment;

import app.binding.SugarEditBinding;

import app.tracker.PressNavigation;
import app.tracker.TrackerFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import weather.WeatherFragment;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Receiver of the action. Its runtime type must match what the case for kind casts to, and it
     * stays referenced for as long as this listener is attached to a view.
     */
    public final Object target;

    // selects the action performed by onClick()
    public final int kind;

    /**
     * Stores the pair without checking it, so a mismatch between target and kind shows up only
     * when the view is clicked.
     */
    public DispatchClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only case 12 assigns this. It stays null unless that fragment's host activity is an
        // AdActivity.
        AdActivity activity = null;
        switch (this.kind) {
            case 0: {
                WebAct webAct = (WebAct) this.target;
                int classInit = WebAct.CLASS_INIT;
                webAct.onBackPressed();
                return;
            }
            case 1: {
                ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) this.target;
                int classInit = ExitConfirmDialog.CLASS_INIT;
                // The dialog's confirm callback runs first, then EXIT_CAN is logged, and only then
                // is the dialog dismissed.
                exitConfirmDialog.onConfirm.invoke();
                Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_CAN", null);
                try {
                    // Dismiss is tried only while the dialog is added. Any exception from it is
                    // printed and swallowed, so the click cannot crash the app.
                    if (exitConfirmDialog.isAdded()) {
                        exitConfirmDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) this.target;
                int defaultValue = DeleteConfirmDialog.DEFAULT_VALUE;
                // Any Throwable from dismiss is wrapped in a Kotlin Result failure that is then
                // dropped, so the error is swallowed silently.
                try {
                    deleteConfirmDialog.dismiss();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            }
            case 3: {
                NotifPermDialog notifPermDialog = (NotifPermDialog) this.target;
                int defaultInt = NotifPermDialog.DEFAULT_INT;
                // The close listener is optional. When it is null the click has no effect, and
                // this case never dismisses the dialog itself.
                Function1 listener = notifPermDialog.getOnCloseListener();
                if (listener != null) {
                    listener.invoke(notifPermDialog);
                }
                return;
            }
            case 4: {
                WeatherPermissionDialog weatherPermissionDialog = (WeatherPermissionDialog) this.target;
                int defaultValue = WeatherPermissionDialog.DEFAULT_VALUE;
                // When no deny callback is set, the click does nothing.
                Function0<Unit> onDeny = weatherPermissionDialog.getOnDeny();
                if (onDeny != null) {
                    onDeny.invoke();
                }
                return;
            }
            case 5:
                HighlightProImpl.handleClick((HighlightProImpl) this.target, view);
                return;
            case 6: {
                MainAct mainAct = (MainAct) this.target;
                int classInit = MainAct.CLASS_INIT;
                mainAct.switchTab(R.id.item_home);
                return;
            }
            case 7: {
                InfoTitleAct infoTitleAct = (InfoTitleAct) this.target;
                int none = InfoTitleAct.NONE;
                // The flag is cleared before INFO_FEA_BT is logged. The event is therefore logged
                // once, and later clicks skip it until something sets the flag true again.
                if (infoTitleAct.featureTracked) {
                    infoTitleAct.featureTracked = false;
                    Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                    AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "INFO_FEA_BT", null);
                }

                // When the screen must return home, the /main/main route is opened through ARouter
                // before this activity finishes. Otherwise the activity only finishes.
                if (infoTitleAct.needBackHome) {
                    ARouter.getInstance();
                    ARouter.getInstance().build("/main/main").navigation();
                    infoTitleAct.finish();
                    return;
                }

                infoTitleAct.finish();
                return;
            }
            case 8:
                // The empty list's image leaves the screen as back does.
                ((MedicineActivity) this.target).onBackPressed();
                return;
            case 9: {
                BloodPressureFragment bpFrag = (BloodPressureFragment) this.target;
                int defaultState = BloodPressureFragment.DEFAULT_STATE;
                Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "DATA_HIS_PAGE", null);
                // findNavController throws IllegalStateException when the fragment is not inside a
                // navigation host. In that case DATA_HIS_PAGE has already been logged, but no
                // navigation happens.
                NavHostFragment.findNavController(bpFrag).navigate(R.id.BloodPressureHistoryFragment, null, null);
                return;
            }
            case 10: {
                BloodPressureResultFragment resultFrag = (BloodPressureResultFragment) this.target;
                // A new info dialog is built and shown on the child fragment manager on every
                // click. Any failure from show is wrapped and dropped.
                BloodPressureInfoDialog infoDialog = new BloodPressureInfoDialog();
                FragmentManager childFragmentManager = resultFrag.getChildFragmentManager();

                try {
                    infoDialog.show(childFragmentManager, "BloodPressureInfoDialog");
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            }
            case 11: {
                BloodPressureInfoDialog bloodPressureInfoDialog = (BloodPressureInfoDialog) this.target;
                int defaultFlag = BloodPressureInfoDialog.DEFAULT_FLAG;
                bloodPressureInfoDialog.dismiss();
                return;
            }
            case 12: {
                TrackerFragment trackFrag = (TrackerFragment) this.target;
                int defaultIndex = TrackerFragment.defaultIndex;
                Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "TRACKER_BP_CLK", null);
                FragmentActivity from1 = trackFrag.getActivity();
                // The ad step runs only when the host activity is an AdActivity. For any other
                // host, or for no host, only TRACKER_BP_CLK is logged.
                if (from1 instanceof AdActivity) {
                    activity = (AdActivity) from1;
                }

                if (activity != null) {
                    // The placement name tracker_bp and the PressNavigation singleton are passed
                    // to showAdAndRun.
                    activity.showAdAndRun("tracker_bp", PressNavigation.INSTANCE);
                }
                return;
            }
            case 13: {
                HeartRateInfoDialog heartRateInfoDialog = (HeartRateInfoDialog) this.target;
                int defaultFlag = HeartRateInfoDialog.DEFAULT_FLAG;
                heartRateInfoDialog.dismiss();
                return;
            }
            case 14: {
                HeartRateGuideFragment heartRateGuideFragment = (HeartRateGuideFragment) this.target;
                int initialState = HeartRateGuideFragment.INITIAL_STATE;
                // GUIDE_RT_CLK is logged only while the registry flag is set, but the step moves
                // to 7 either way.
                if (ActivityRegistry.INSTANCE.getFlag()) {
                    Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                    AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "GUIDE_RT_CLK", null);
                }

                heartRateGuideFragment.getViewModel().setStep(7);
                return;
            }
            case 15: {
                HeartRateStateFragment heartRateStateFragment = (HeartRateStateFragment) this.target;
                int defaultMode = HeartRateStateFragment.DEFAULT_MODE;
                Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "HR_GUIDE_SKIP", null);
                // Sets the same step value 7 that case 14 sets, after logging HR_GUIDE_SKIP
                // unconditionally.
                heartRateStateFragment.getStateViewModel().setStep(7);
                return;
            }
            case 16: {
                SugarHistoryFragment sugarHistoryFragment = (SugarHistoryFragment) this.target;
                int defaultFlag = SugarHistoryFragment.DEFAULT_FLAG;
                // getActivity returns null once the fragment is detached, and the back press is
                // skipped then.
                FragmentActivity hostActivity = sugarHistoryFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                return;
            }
            case 17: {
                SugarEditBinding editBinding = (SugarEditBinding) this.target;
                int defaultState = SugarRecordFragment.DEFAULT_STATE;
                // The ruler rises by one only while the result stays at or below getMaxValue. With
                // a max of 600, a current value of 599 moves to 600. At 600 the sum is 601, which
                // exceeds the max, so the click does nothing.
                if (editBinding.ruler.getCurrentValue() + 1 <= editBinding.ruler.getMaxValue()) {
                    RulerValuePicker ruler = editBinding.ruler;
                    ruler.selectValueDirect(ruler.getCurrentValue() + 1);
                }
                return;
            }
            case 18: {
                SugarRecordFragment sugarRecordFragment = (SugarRecordFragment) this.target;
                // A new confirm dialog gets a callback bound to this fragment before it is shown
                // on the parent fragment manager. Errors from show are wrapped and dropped.
                DeleteConfirmDialog confirm = new DeleteConfirmDialog();
                confirm.setCallback(new SugarRecordFragment.LaunchLambda(sugarRecordFragment));
                FragmentManager parentFragmentManager = sugarRecordFragment.getParentFragmentManager();

                try {
                    confirm.show(parentFragmentManager, "DeleteConfirmDialog");
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            }
            case 19: {
                SugarResultAct sugarResultActivity = (SugarResultAct) this.target;
                int classInit = SugarResultAct.CLASS_INIT;
                Lazy<AnalyticsTracker> trackerDelegate = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "BS_RES_MORE", null);
                (new ScopeDialogFragment()).show(sugarResultActivity.getSupportFragmentManager(), "SugarScope");
                return;
            }
            case 20: {
                ScopeDialogFragment scopeDialog = (ScopeDialogFragment) this.target;
                int defaultFlag = ScopeDialogFragment.DEFAULT_FLAG;
                scopeDialog.dismiss();
                return;
            }
            case 21: {
                TestActivity testAct = (TestActivity) this.target;
                int defaultValue = TestActivity.DEFAULT_VALUE;
                Lazy serviceDelegate = WeatherRepository.instance;
                // Passes the activity, the constant 7708 and a handler bound to the activity to
                // the repository singleton obtained from its companion.
                WeatherRepository.Companion.getInstance().loadWeatherNotification(testAct, 7708, new TestActivity.ActivityEventHandler(testAct));
                return;
            }
            case 22: {
                WeatherFragment weatherFragment = (WeatherFragment) this.target;
                int initialValue = WeatherFragment.INITIAL_VALUE;
                weatherFragment.getViewModel();
                // LiveData.setValue must run on the main thread, and click callbacks are delivered
                // there.
                weatherFragment.getViewModel().getUnitIndexLiveData().setValue(2);
                return;
            }
            case 23: {
                BMIHistoryFragment bmiHisFrag = (BMIHistoryFragment) this.target;
                int defaultMode = BMIHistoryFragment.DEFAULT_MODE;
                // When popBackStack() returns false, the host activity is finished instead; a
                // null host is skipped.
                if (!NavHostFragment.findNavController(bmiHisFrag).popBackStack()) {
                    FragmentActivity act = bmiHisFrag.getActivity();
                    if (act != null) {
                        act.finish();
                    }
                }
                return;
            }
            case 24: {
                BMICalculatorFragment bmiCalcFrag = (BMICalculatorFragment) this.target;
                int defaultUnit = BMICalculatorFragment.defaultUnit;
                // The lazily created picker is reused across clicks. Show runs only when the
                // picker is not already added, which avoids adding the same fragment twice, and
                // any exception from show is printed and swallowed.
                GenderPickerDialog picker = bmiCalcFrag.unitSheet.getValue();
                FragmentManager childFragmentManager = bmiCalcFrag.getChildFragmentManager();

                try {
                    if (!picker.isAdded()) {
                        picker.show(childFragmentManager, picker.tag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The value listener is set after show and set again on every click, even when the
                // picker was already showing.
                bmiCalcFrag.unitSheet.getValue().setOnValueChanged(new BMICalculatorFragment.UnitPickedListener(bmiCalcFrag));
                return;
            }
            // Cases 25 and 27 hand the target and the clicked view to a static method of the
            // target's class.
            case 25:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target,
                        view);
                return;
            case 27:
                A6.a((A6) this.target, view);
                return;
            // Reached for kind 26, for negative kinds and for any kind above 27. Target must be of
            // this branch's type, or the cast throws.
            default:
                com.vungle.ads.c_2.d((com.vungle.ads.c_2) this.target, view);
        }
    }
}
