/*
 * Handles a click on one selectable tab. Every tab view in the shared list is restyled as
 * unselected, the tab whose binding this listener holds is styled as selected, and the owning
 * fragment's status is set from the tag value at this tab's position. All inputs are captured at
 * construction.
 */
package app.sugar;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.binding.TitleBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectableTabClickListener implements View.OnClickListener {
  public final List viewList;
  public final TitleBinding itemBinding;
  public final int selectedTextColor;
  public final ColorStateList selectedColorStateList;
  public final SugarRecordFragment owner;
  public final int position;
  public final ColorStateList unSelectedColorStateList;

  public SelectableTabClickListener(ArrayList viewList, TitleBinding itemBinding, int selectedTextColor,
      ColorStateList selectedColorStateList, SugarRecordFragment owner, int position,
      ColorStateList unSelectedColorStateList) {
    this.viewList = viewList;
    this.itemBinding = itemBinding;
    this.selectedTextColor = selectedTextColor;
    this.selectedColorStateList = selectedColorStateList;
    this.owner = owner;
    this.position = position;
    this.unSelectedColorStateList = unSelectedColorStateList;
  }

  @Override
  public final void onClick(View view) {
    Iterable viewList = this.viewList;
    TitleBinding itemBinding = this.itemBinding;
    int selectedTextColor = this.selectedTextColor;
    ColorStateList selectedColorStateList = this.selectedColorStateList;
    SugarRecordFragment owner = this.owner;
    int position = this.position;
    ColorStateList unSelectedColorStateList = this.unSelectedColorStateList;
    int defaultState = SugarRecordFragment.DEFAULT_STATE;
    // Each captured value is checked for null before any restyling, so a missing one fails before
    // any view changes.
    Intrinsics.checkNotNullParameter(viewList, "$viewList");
    Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
    Intrinsics.checkNotNullParameter(selectedColorStateList, "$selectedColorStateList");
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(unSelectedColorStateList, "$unSelectedColorStateList");
    // Reset every tab to the unselected look, then highlight the clicked one.
    for (Object item : viewList) {
      // Every list entry must be a TextView, and the text color -1 is opaque white as an ARGB int.
      TextView textView = (TextView) item;
      textView.setTextColor(-1);
      textView.setBackgroundTintList(unSelectedColorStateList);
    }
    // This comes after the loop so that, if this tab's view is also in viewList, the reset cannot
    // overwrite the highlight.
    itemBinding.titleTv.setTextColor(selectedTextColor);
    itemBinding.titleTv.setBackgroundTintList(selectedColorStateList);
    // position must index tagValues, whose entries are unboxed through Number; for position 2 the
    // status becomes the third tag value.
    owner.status = ((Number) owner.tagValues.get(position)).intValue();
  }
}
