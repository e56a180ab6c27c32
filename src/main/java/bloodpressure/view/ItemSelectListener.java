/*
 * Click handler for one option in a row of selectable text items on a record-entry fragment. Each
 * instance captures a list of item views shared with its siblings, its own item binding, the
 * highlight colours and its position. A click repaints the listed views as unselected, then
 * highlights its own item and records that item's tag value as the fragment's selection.
 */
package bloodpressure.view;

import ai.healthtracker.android.bloodpressure.record.NewRecordFragment;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.binding.SingleTextBinding;

public final class ItemSelectListener implements View.OnClickListener {

    public final /* synthetic */ List viewList;
    public final /* synthetic */ SingleTextBinding itemBinding;
    public final /* synthetic */ int selectedTextColor;
    public final /* synthetic */ ColorStateList selectedColorStateList;
    public final /* synthetic */ NewRecordFragment fragment;
    public final /* synthetic */ int index;
    public final /* synthetic */ ColorStateList unSelectedColorStateList;

    public /* synthetic */ ItemSelectListener(ArrayList viewList, SingleTextBinding itemBinding, int selectedTextColor, ColorStateList selectedColorStateList, NewRecordFragment fragment, int index, ColorStateList unSelectedColorStateList) {
        this.viewList = viewList;
        this.itemBinding = itemBinding;
        this.selectedTextColor = selectedTextColor;
        this.selectedColorStateList = selectedColorStateList;
        this.fragment = fragment;
        this.index = index;
        this.unSelectedColorStateList = unSelectedColorStateList;
    }

    @Override
    public final void onClick(View textView) {
        List viewList = this.viewList;
        SingleTextBinding itemBinding = this.itemBinding;
        int selectedTextColor = this.selectedTextColor;
        ColorStateList selectedColorStateList = this.selectedColorStateList;
        NewRecordFragment fragment = this.fragment;
        int index = this.index;
        ColorStateList unSelectedColorStateList = this.unSelectedColorStateList;
        int i = NewRecordFragment.DEFAULT_INDEX;
        Iterator it = viewList.iterator();
        // Resets every view in the shared list to white text (-1 is opaque white as an ARGB int)
        // and to the unselected tint.
        while (it.hasNext()) {
            TextView textView2 = (TextView) it.next();
            textView2.setTextColor(-1);
            textView2.setBackgroundTintList(unSelectedColorStateList);
        }
        // Highlighting after the reset means this item ends selected even when its own view is in
        // the list. The view passed to onClick is not used; the binding's text view is painted
        // instead.
        itemBinding.textView.setTextColor(selectedTextColor);
        itemBinding.textView.setBackgroundTintList(selectedColorStateList);
        // Stores the tag value at this item's position, not the position itself. index must lie
        // within tagValues, or this throws ArrayIndexOutOfBoundsException.
        fragment.selectedIndex = fragment.tagValues[index];
    }
}
