/*
 * A second click listener switched on type. Type 0 reports an info item's ids, and type 1 makes
 * one blood pressure tag the only selected one. Type 2 does nothing, and any other type opens a
 * date picker for the BMI record screen. target and argument must match the type, since onClick
 * casts them without checks.
 */
package app.info.adapter;

import ai.healthtracker.android.weight.NewBMIRecordFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.bloodpressure.ui.BpTagAdapter;
import app.bloodpressure.ui.BpTagItem;

import app.bmi.click.DateSetCallback;

import kotlin.jvm.internal.Intrinsics;

import app.dialog2.DatePickerDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Iterator;



import app.core.tasks.InfoHomeContentBean;


public final class FragmentClickDispatcher implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own cases; any other value runs the date picker default.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public FragmentClickDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function2 function2 = (Function2) this.target;
                InfoHomeContentBean infoHomeContentBean = (InfoHomeContentBean) this.argument;
                Intrinsics.checkNotNullParameter(infoHomeContentBean, "$data");
                if (function2 != null) {
                    // The ids go in the order infoType, then infoDetType; a null function skips
                    // the call.
                    function2.invoke(infoHomeContentBean.infoType, infoHomeContentBean.infoDetType);
                    return;
                }
                return;
            case 1:
                BpTagAdapter bpTagAdapter = (BpTagAdapter) this.target;
                BpTagItem bpTagItem = (BpTagItem) this.argument;
                int bpViewType = BpTagAdapter.viewType;
                Intrinsics.checkNotNullParameter(bpTagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bpTagItem, "$item");
                // Clearing every tag first and then selecting the clicked one leaves it as the
                // only selected tag, even if it was already selected; notifyDataSetChanged then
                // redraws all rows.
                Iterator bpIterator = bpTagAdapter.getTags().iterator();
                while (bpIterator.hasNext()) {
                    ((BpTagItem) bpIterator.next()).setSelected(false);
                }
                bpTagItem.setSelected(true);
                bpTagAdapter.notifyDataSetChanged();
                // The listener is read at click time and receives the chosen tag's data list;
                // without a listener the selection still changes.
                Function1 function1 = bpTagAdapter.getOnSelectionChanged();
                if (function1 != null) {
                    function1.invoke(bpTagItem.getDataList());
                    return;
                }
                return;
            case 2:
                // The sugar history tags of another version stand in FragmentClickDispatcherOtherCases.
                return;
            default:
                NewBMIRecordFragment bmiFragment = (NewBMIRecordFragment) this.target;
                SimpleDateFormat dateFormat = (SimpleDateFormat) this.argument;
                int fromNone = NewBMIRecordFragment.FROM_NONE;
                Intrinsics.checkNotNullParameter(bmiFragment, "this$0");
                Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                // DateSetCallback gets the fragment and its formatter to apply the chosen date;
                // the dialog is shown on the parent fragment manager under the tag
                // DatePickerDialog.
                datePickerDialog.setOnDateSelected(new DateSetCallback(bmiFragment, dateFormat));
                FragmentManager parentFragmentManager = bmiFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                // A Throwable thrown by show is caught here and does not leave onClick.
                try {
                    datePickerDialog.show(parentFragmentManager, "DatePickerDialog");
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return;
        }
    }
}
