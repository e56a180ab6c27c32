/*
 * Handles a click on one tag of a sugar history list by making that tag the only selected one. The
 * creator packs a type, the adapter and the clicked item. onClick casts them, clears the selected
 * flag on every tag in the adapter's list and marks the clicked one. It then redraws the list and
 * passes the item's data list to the adapter's selection callback.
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
import functions.Function1;
import functions.Function2;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import lang.Unit;
import sugartag.SugarTagAdapter;
import sugartag.SugarTagItem;
import app.core.tasks.InfoHomeContentBean;
import util.CoroutineResultUtils;

/**
 * Case 2 of FragmentClickDispatcher, moved aside: it selects a tag in the sugar history of another
 * version (sugartag.SugarTagAdapter and SugarTagItem), classes the first commit does not hold; the
 * program's history uses app.tags.SugarTagAdapter. Nothing runs it. Stays out of the build.
 */
public final class FragmentClickDispatcherOtherCases implements View.OnClickListener {
    /**
     * Only 2 has a branch; any other value makes onClick do nothing.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Stores the values unchecked; a wrong adapter or item type fails with ClassCastException on
     * the first click.
     */
    public FragmentClickDispatcherOtherCases(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                SugarTagAdapter sugarTagAdapter = (SugarTagAdapter) this.target;
                SugarTagItem sugarTagItem = (SugarTagItem) this.argument;
                int sugarViewType = SugarTagAdapter.TagViewHolder.viewType;
                Intrinsics.checkNotNullParameter(sugarTagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sugarTagItem, "$item");
                // Clearing every tag first keeps at most one tag selected, even when the clicked
                // tag was already selected.
                Iterator sugarIterator = sugarTagAdapter.tags.iterator();
                while (sugarIterator.hasNext()) {
                    ((SugarTagItem) sugarIterator.next()).isSelected = false;
                }
                sugarTagItem.isSelected = true;
                // notifyDataSetChanged redraws every row, since both the old and the new selection
                // change.
                sugarTagAdapter.notifyDataSetChanged();
                Function1 sugarSelectionChanged = sugarTagAdapter.onSelectionChanged;
                // With no callback set, the selection still changes on screen but no data is
                // passed on.
                if (sugarSelectionChanged != null) {
                    sugarSelectionChanged.invoke(sugarTagItem.dataList);
                    return;
                }
                return;
        }
    }
}
