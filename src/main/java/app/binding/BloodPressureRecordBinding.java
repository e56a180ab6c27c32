/*
 * Concrete binding for the blood pressure reference layout. The public constructor builds a
 * 69-slot array with the ID-to-slot map. The private constructor casts the scope title and fifteen
 * dividers out of that array for the base class, then tags the root with this binding. The only
 * dynamic value is the click listener, which is applied to the scope title. A long of dirty bits
 * records pending work: 0x2 for the first bind and 0x1 for a new listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;


public final class BloodPressureRecordBinding extends AbstractBloodPressureRecordBinding  {
  /**
   * Pairs each resource ID with an array slot from 2 to 68. Slots 0 and 1, the root layout and the
   * scope title, have no entry here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_scope_title, 2);
    sViewsWithIds.put(R.id.sv_scope, 3);
    sViewsWithIds.put(R.id.tv_def_title, 4);
    sViewsWithIds.put(R.id.cl_def, 5);
    sViewsWithIds.put(R.id.tv_def_low_title, 6);
    sViewsWithIds.put(R.id.tv_def_low_info, 7);
    sViewsWithIds.put(R.id.v_def_low_div, 8);
    sViewsWithIds.put(R.id.tv_def_nor_title, 9);
    sViewsWithIds.put(R.id.tv_def_nor_info, 10);
    sViewsWithIds.put(R.id.v_def_nor_div, 11);
    sViewsWithIds.put(R.id.tv_def_pre_title, 12);
    sViewsWithIds.put(R.id.tv_def_pre_info, 13);
    sViewsWithIds.put(R.id.v_def_pre_div, 14);
    sViewsWithIds.put(R.id.tv_def_dia_title, 15);
    sViewsWithIds.put(R.id.tv_def_dia_info, 16);
    sViewsWithIds.put(R.id.tv_beme_title, 17);
    sViewsWithIds.put(R.id.cl_beme, 18);
    sViewsWithIds.put(R.id.tv_beme_low_title, 19);
    sViewsWithIds.put(R.id.tv_beme_low_info, 20);
    sViewsWithIds.put(R.id.v_beme_low_div, 21);
    sViewsWithIds.put(R.id.tv_beme_nor_title, 22);
    sViewsWithIds.put(R.id.tv_beme_nor_info, 23);
    sViewsWithIds.put(R.id.v_beme_nor_div, 24);
    sViewsWithIds.put(R.id.tv_beme_pre_title, 25);
    sViewsWithIds.put(R.id.tv_beme_pre_info, 26);
    sViewsWithIds.put(R.id.v_beme_pre_div, 27);
    sViewsWithIds.put(R.id.tv_beme_dia_title, 28);
    sViewsWithIds.put(R.id.tv_beme_dia_info, 29);
    sViewsWithIds.put(R.id.tv_afme_title, 30);
    sViewsWithIds.put(R.id.cl_afme, 31);
    sViewsWithIds.put(R.id.tv_afme_low_title, 32);
    sViewsWithIds.put(R.id.tv_afme_low_info, 33);
    sViewsWithIds.put(R.id.v_afme_low_div, 34);
    sViewsWithIds.put(R.id.tv_afme_nor_title, 35);
    sViewsWithIds.put(R.id.tv_afme_nor_info, 36);
    sViewsWithIds.put(R.id.v_afme_nor_div, 37);
    sViewsWithIds.put(R.id.tv_afme_pre_title, 38);
    sViewsWithIds.put(R.id.tv_afme_pre_info, 39);
    sViewsWithIds.put(R.id.v_afme_pre_div, 40);
    sViewsWithIds.put(R.id.tv_afme_dia_title, 41);
    sViewsWithIds.put(R.id.tv_afme_dia_info, 42);
    sViewsWithIds.put(R.id.tv_beex_title, 43);
    sViewsWithIds.put(R.id.cl_beex, 44);
    sViewsWithIds.put(R.id.tv_beex_low_title, 45);
    sViewsWithIds.put(R.id.tv_beex_low_info, 46);
    sViewsWithIds.put(R.id.v_beex_low_div, 47);
    sViewsWithIds.put(R.id.tv_beex_nor_title, 48);
    sViewsWithIds.put(R.id.tv_beex_nor_info, 49);
    sViewsWithIds.put(R.id.v_beex_nor_div, 50);
    sViewsWithIds.put(R.id.tv_beex_pre_title, 51);
    sViewsWithIds.put(R.id.tv_beex_pre_info, 52);
    sViewsWithIds.put(R.id.v_beex_pre_div, 53);
    sViewsWithIds.put(R.id.tv_beex_dia_title, 54);
    sViewsWithIds.put(R.id.tv_beex_dia_info, 55);
    sViewsWithIds.put(R.id.tv_afex_title, 56);
    sViewsWithIds.put(R.id.cl_afex, 57);
    sViewsWithIds.put(R.id.tv_afex_low_title, 58);
    sViewsWithIds.put(R.id.tv_afex_low_info, 59);
    sViewsWithIds.put(R.id.v_afex_low_div, 60);
    sViewsWithIds.put(R.id.tv_afex_nor_title, 61);
    sViewsWithIds.put(R.id.tv_afex_nor_info, 62);
    sViewsWithIds.put(R.id.v_afex_nor_div, 63);
    sViewsWithIds.put(R.id.tv_afex_pre_title, 64);
    sViewsWithIds.put(R.id.tv_afex_pre_info, 65);
    sViewsWithIds.put(R.id.v_afex_pre_div, 66);
    sViewsWithIds.put(R.id.tv_afex_dia_title, 67);
    sViewsWithIds.put(R.id.tv_afex_dia_info, 68);
  }

  /**
   * Starts at -1, with every bit set, only until the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1;
  public BloodPressureRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.n(root, 69, sViewsWithIds));
  }

  private BloodPressureRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers here must match the ID map. For example, the def dividers come from slots 8, 11
    // and 14, the same slots the map gives to v_def_low_div, v_def_nor_div and v_def_pre_div.
    super(bindingComponent, root, ((TextView) bindings[1]), ((View) bindings[60]), ((View) bindings[63]), ((View) bindings[66]), ((View) bindings[34]), ((View) bindings[37]), ((View) bindings[40]), ((View) bindings[47]), ((View) bindings[50]), ((View) bindings[53]), ((View) bindings[21]), ((View) bindings[24]), ((View) bindings[27]), ((View) bindings[8]), ((View) bindings[11]), ((View) bindings[14]));
    // Clears the tags of the two views read from slots 0 and 1, which have no ID map entry.
    this.scopeTitle.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be fetched back from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the initial bind as pending, so the first executeBindings sets the listener even if
      // setClickListener is never called.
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
      // The snapshot and the reset happen under one lock. A listener change made after the reset
      // therefore sets a fresh bit and is not lost.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    // Applies on either bit. Example: calling setClickListener before the first bind gives 0x2 |
    // 0x1 = 0x3, and one pass sets the listener once. A later call gives 0x1, which is also
    // nonzero.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      this.scopeTitle.setOnClickListener(clickListener);
    }
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. It is ORed in so that a still-pending initial 0x2
      // is kept.
      dirtyFlags |= 0x1L;
    }
    i();
    super.requestRebind();
  }
}
