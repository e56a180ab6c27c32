/*
 * Concrete binding for the blood sugar result screen. The public constructor builds a 17-slot
 * array with the ID-to-slot map. The private constructor casts sixteen slots into the base class
 * fields, keeps the image view from slot 1 itself, and tags the root with this binding. Its only
 * dynamic value is the click listener, which is set on that image view. Dirty bits are 0x2 for the
 * first bind and 0x1 for a new listener; executeBindings takes and clears them under the instance
 * lock.
 */
package app.binding;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.sugar.view.SugarIndicator;
import ai.healthtracker.android.sugar.view.SugarStateUI;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import com.google.android.ads.nativetemplates.TemplateView;


public final class SugarResultFragmentBinding extends AbstractSugarResultBinding  {
  /**
   * Maps each resource ID to a slot from 2 to 16. Slot 0 (the root layout) and slot 1 (the image
   * view) have no entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.sugar_state_tv, 3);
    sViewsWithIds.put(R.id.sugar_indicator, 4);
    sViewsWithIds.put(R.id.fun_item_view, 5);
    sViewsWithIds.put(R.id.cl_ad, 6);
    sViewsWithIds.put(R.id.treasure_box_anim, 7);
    sViewsWithIds.put(R.id.sugar_average_tv, 8);
    sViewsWithIds.put(R.id.sugar_unit_tv, 9);
    sViewsWithIds.put(R.id.stat_ll, 10);
    sViewsWithIds.put(R.id.sugar_normal_count_ui, 11);
    sViewsWithIds.put(R.id.sugar_high_count_ui, 12);
    sViewsWithIds.put(R.id.sugar_very_high_count_ui, 13);
    sViewsWithIds.put(R.id.sugar_low_count_ui, 14);
    sViewsWithIds.put(R.id.view_more_trackers_tv, 15);
    sViewsWithIds.put(R.id.info_result_view, 16);
  }
  // views
  @NonNull
  public final ImageView imageView;

  public long dirtyFlags = -1;
  public SugarResultFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.n(root, 17, sViewsWithIds));
  }

  private SugarResultFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots must line up with the ID map. For example, sugar_low_count_ui is slot 14 and becomes
    // lowCountUi, while slot 11 becomes normalCountUi.
    super(bindingComponent, root, ((TemplateView) bindings[6]), ((LinearLayout) bindings[0]), ((FunItemView) bindings[5]), ((InfoResultView) bindings[16]), ((LinearLayout) bindings[10]), ((TextView) bindings[8]), ((SugarStateUI) bindings[12]), ((SugarIndicator) bindings[4]), ((SugarStateUI) bindings[14]), ((SugarStateUI) bindings[11]), ((TextView) bindings[3]), ((TextView) bindings[9]), ((SugarStateUI) bindings[13]), ((ResultToolBar) bindings[2]), ((FrameLayout) bindings[7]), ((TextView) bindings[15]));
    this.rootLayout.setTag(null);
    // The image view is not a base class field, so it is read from slot 1 here. Its tag is then
    // cleared, as is the root layout's.
    this.imageView = ((ImageView) bindings[1]);
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the initial bind as pending, so the listener is applied on the first pass even if
      // none was ever set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    // The click listener goes on the image view, not the root. It is set when either the initial
    // bit 0x2 or the listener bit 0x1 is pending.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      this.imageView.setOnClickListener(clickListener);
    }
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // ORing keeps a pending 0x2. Example: 0x2 | 0x1 = 0x3, and one pass still applies the
      // listener once.
      dirtyFlags |= 0x1L;
    }
    i();
    super.requestRebind();
  }
}
