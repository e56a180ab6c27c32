/*
 * Routes clicks for several screens through one View.OnClickListener: the int type picks a branch,
 * and target and argument hold that branch's callback, dialog or fragment together with its data.
 * Branches 0, 1, 2 and 5 and the default hand a record or its ids to a function the caller
 * supplies. Branch 3 reports a ruler value to the water dialog's callback, and branch 4 saves a
 * reminder in a coroutine. Branches 6 and 7 open a record fragment or a date picker. Because
 * onClick casts target and argument without checking, the objects passed in must match the type,
 * or the click throws ClassCastException.
 */
package app.info.adapter;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.data.BMIRecord;
import ai.healthtracker.android.base.core.data.BloodPressureRecord;
import ai.healthtracker.android.base.core.data.ReminderBean;
import ai.healthtracker.android.base.core.data.SugarBean;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import blood.heartrate.bloodsugar.blood.R;

import app.bloodpressure.ui.BpHistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog2.DatePickerDialog;

import app.dialog4.WaterSelectDialog;

import java.text.SimpleDateFormat;

import layouts.RulerPickerBinding;

import app.reminder.ReminderSelectDialog;

import app.sugar.SugarHistoryFragment;
import app.sugar.SugarRecordFragment;
import app.sugar.SugarTimePickedAction;

import app.core.tasks.InfoHomeBean;
import app.core.tasks.InfoHomeContentBean;


public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 have their own cases, and every other value,
     * including negative ones, runs the BMI default.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checks, so a null or a wrongly typed value only shows up at
     * click time, through the casts or the not-null checks.
     */
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 onTitleClick = (Function1) this.target;
                InfoHomeBean data = (InfoHomeBean) this.argument;
                // Both captured values are required here; a null function or bean throws from
                // these checks before anything is invoked.
                Intrinsics.checkNotNullParameter(onTitleClick, "$onTitleClick");
                Intrinsics.checkNotNullParameter(data, "$data");
                onTitleClick.invoke(data.type);
                return;
            case 1:
                Function2 onItemClick = (Function2) this.target;
                InfoHomeContentBean bean = (InfoHomeContentBean) this.argument;
                int i = InfoOtherAdapter.InfoOtherViewHolder.stable;
                Intrinsics.checkNotNullParameter(bean, "$data");
                // Unlike branch 0, the function may be null, and then the click does nothing; the
                // bean is still checked first. The call passes infoDetType first, then infoType.
                if (onItemClick != null) {
                    onItemClick.invoke(bean.infoDetType, bean.infoType);
                    return;
                }
                return;
            case 2:
                Function1 onBpClick = (Function1) this.target;
                BloodPressureRecord bpRecord = (BloodPressureRecord) this.argument;
                int viewTypeNormal = BpHistoryAdapter.VIEW_TYPE_NORMAL;
                Intrinsics.checkNotNullParameter(bpRecord, "$data");
                // A null listener leaves the click without effect; the whole BloodPressureRecord
                // is handed over, not just an id.
                if (onBpClick != null) {
                    onBpClick.invoke(bpRecord);
                    return;
                }
                return;
            case 3:
                WaterSelectDialog waterDialog = (WaterSelectDialog) this.target;
                RulerPickerBinding thisApply = (RulerPickerBinding) this.argument;
                int waterStable = WaterSelectDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(waterDialog, "this$0");
                Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
                // The callback is read from the dialog at click time, so one set after this
                // listener was built is still used; it receives the dialog and the ruler's current
                // value.
                Function2 function2 = waterDialog.getCallback();
                if (function2 != null) {
                    function2.invoke(waterDialog, thisApply.rulerPicker.getCurrentValue());
                    return;
                }
                return;
            case 4:
                ReminderSelectDialog reminderDialog = (ReminderSelectDialog) this.target;
                ReminderBean it = (ReminderBean) this.argument;
                int reminderStable = ReminderSelectDialog.stable;
                Intrinsics.checkNotNullParameter(reminderDialog, "this$0");
                // With the dialog attached to an activity, saveReminder runs as a suspend call in
                // the dialog's lifecycle scope, so it is cancelled if that lifecycle is destroyed
                // first; a detached dialog only dismisses itself and saves nothing.
                if (reminderDialog.getActivity() != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reminderDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> reminderDialog.saveReminder(it, continuation));
                    return;
                }
                reminderDialog.dismiss();
                return;
            case 5:
                Function1 onClick = (Function1) this.target;
                SugarBean sugarBean = (SugarBean) this.argument;
                // There is no not-null check in this branch, so a null sugarBean is passed on as
                // it is; a null function makes the click a no-op.
                if (onClick != null) {
                    onClick.invoke(sugarBean);
                    return;
                }
                return;
            case 6:
                SugarHistoryFragment historyFragment = (SugarHistoryFragment) this.target;
                SugarBean historyBean = (SugarBean) this.argument;
                int historyStable = SugarHistoryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                Intrinsics.checkNotNullParameter(historyBean, "$bean");
                Lazy<AnalyticsTracker> trackerInstance = AnalyticsTracker.instanceLazy;
                // The event is logged before navigating, so it is recorded even if the transaction
                // below fails.
                AnalyticsTracker.logEvent(AnalyticsTracker.getInstance(), "DATA_HIS_CLK", null);
                FragmentManager parentFragmentManager = historyFragment.getParentFragmentManager();
                // throws if the manager is missing
                parentFragmentManager.getClass();
                FragmentTransaction backStackRecord = parentFragmentManager.beginTransaction();
                // The record id travels as the HISTORY_ID argument; for example, a bean with id 42
                // opens a SugarRecordFragment whose arguments hold HISTORY_ID = 42.
                int id = historyBean.getId();
                Fragment recordFragment = new SugarRecordFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("HISTORY_ID", id);
                recordFragment.setArguments(bundle);
                // replace swaps whatever fills fl_sugar for the record screen, and addToBackStack
                // lets Back bring the history list back; commit schedules the transaction rather
                // than running it at once.
                backStackRecord.replace(R.id.fl_sugar, recordFragment);
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            case 7:
                SugarRecordFragment sugarRecordFragment = (SugarRecordFragment) this.target;
                SimpleDateFormat dateFormat = (SimpleDateFormat) this.argument;
                int recordStable = SugarRecordFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(sugarRecordFragment, "this$0");
                Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                // The picked date is handled by SugarTimePickedAction, which receives this
                // fragment and the same formatter.
                datePickerDialog.setOnDateSelected(new SugarTimePickedAction(sugarRecordFragment, dateFormat));
                FragmentManager fragmentManager = sugarRecordFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getParentFragmentManager(...)");
                // Any Throwable thrown by show is caught here, so it never propagates out of
                // onClick.
                try {
                    datePickerDialog.show(fragmentManager, "DatePickerDialog");
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return;
            default:
                // Type values without a case of their own land here and pass the BMIRecord to an
                // optional function.
                Function1 onBmiClick = (Function1) this.target;
                BMIRecord record = (BMIRecord) this.argument;
                if (onBmiClick != null) {
                    onBmiClick.invoke(record);
                    return;
                }
                return;
        }
    }
}
