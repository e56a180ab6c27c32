/*
 * Concrete data binding for the heart-rate item. A static id-to-slot table guides lookup of the
 * layout's views, and the constructor maps chosen slots onto the base class fields. One flag word
 * records which bound values still need to be pushed to views. setClickListener marks bit 0x1 and
 * requests a rebind; executeBindings later clears the flags and attaches the listener to layoutNo.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The ViewDataBinding implementation of the layout.
 */
public final class HeartRateItemBindingImpl extends HeartRateItemBinding {

  /**
   * The set of all the IDs in the layout file.
   */
  @Nullable public static final SparseIntArray viewIdMap;

  /**
   * A bit flag representing all binding variables in this layout.
   */
  public long pendingFlags = -1L;

  static {
    // Slots 1 to 10 index the bindings array built in the public constructor; slot 0 does not
    // appear in this map.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_has, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.tv_value, 3);
    viewIdMap.put(R.id.value_unit, 4);
    viewIdMap.put(R.id.tv_state, 5);
    viewIdMap.put(R.id.tv_time, 6);
    viewIdMap.put(R.id.cl_no, 7);
    viewIdMap.put(R.id.item_content, 8);
    viewIdMap.put(R.id.tv_try_now, 9);
    viewIdMap.put(R.id.bg_icon, 10);
  }

  public HeartRateItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one more than the largest slot, 10, listed in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.n(root, 11, viewIdMap));
  }

  private HeartRateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping: 1 layoutHas, 0 layoutNo, 7 layoutContent, 5 textState, 6 textTime, 9
    // textTryNow, 3 textValue. Changing the layout means updating both viewIdMap and these indices
    // together.
    super(bindingComponent, root, ((LinearLayout) bindings[1]) ,
    ((LinearLayout) bindings[0]) ,
    ((LinearLayout) bindings[7]) ,
    ((TextView) bindings[5]) ,
    ((TextView) bindings[6]) ,
    ((TextView) bindings[9]) ,
    ((TextView) bindings[3]) );
    super.layoutNo.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 marks the initial pass. Because executeBindings tests 0x3, the first pass attaches
      // whatever listener is current to layoutNo, even if none was ever set.
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setter that runs afterwards sets its bit
    // again, so its change is applied on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // 0x3 covers the listener bit 0x1 and the initial bit 0x2. For example, flags of 0x1 after
    // setClickListener pass this test, while 0 skips it.
    if ((dirtyFlags & 0x3L) != 0) {
    	this.layoutNo.setOnClickListener(clickListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction, with -1 and then 0x2, until executeBindings resets the word
      // to 0.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // 0x1 is the only bit this setter owns, and it is the bit executeBindings tests together
      // with the initial bit.
      pendingFlags |= 0x1L;
    }
    i();
    requestRebind();
  }
}
