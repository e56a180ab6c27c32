/*
 * Concrete data binding for a reminder card. It resolves seven view slots, passes five of them to
 * the base class, and keeps the slot-0 ConstraintLayout as its own contentLayout. Three click
 * listeners share one flag word with the initial bit 0x8. Each setter stores its listener and sets
 * one bit. executeBindings reads the flags and the listeners together under the lock and
 * re-attaches only the ones marked.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import blood.heartrate.bloodsugar.blood.R;

/**
 * The ViewDataBinding implementation of the layout.
 */
public final class ReminderCardBindingImpl extends ReminderCardBinding {

  /**
   * The set of all the IDs in the layout file.
   */
  @Nullable public static final SparseIntArray viewIdMap;

  /**
   * A bit flag representing all binding variables in this layout.
   */
  public long pendingFlags = -1L;
  /**
   * The slot-0 layout. It is a different view from the base class's rootLayout, which is slot 2,
   * and it receives onCardClick.
   */
  @NonNull 
  public final ConstraintLayout contentLayout;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 3 to 6 come from this map; slots 0 to 2 are not in it.
    viewIdMap.put(R.id.cl_start, 3);
    viewIdMap.put(R.id.iv_icon, 4);
    viewIdMap.put(R.id.rem_title, 5);
    viewIdMap.put(R.id.rem_time, 6);
  }

  public ReminderCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one more than the highest slot, 6, listed in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.n(root, 7, viewIdMap));
  }

  private ReminderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping: 2 rootLayout, 4 startIcon, 1 endIcon, 6 titleText, 5 timeText. Slot 0 is kept
    // below as contentLayout.
    super(bindingComponent, root, ((ConstraintLayout) bindings[2]) ,
    ((ImageView) bindings[4]) ,
    ((ImageView) bindings[1]) ,
    ((TextView) bindings[6]) ,
    ((TextView) bindings[5]) );
    super.rootLayout.setTag(null);
    ConstraintLayout boundView = (ConstraintLayout)bindings[0];
    this.contentLayout=boundView;
    this.contentLayout.setTag(null);
    super.endIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x8 is the initial bit and all three tests in executeBindings include it, so the first
      // pass attaches all three listeners, including any that are still null.
      pendingFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    android.view.View.OnClickListener valueListener, cardListener, deleteListener;
    // The listener fields are read inside the same lock as the flags, so each bit and the listener
    // it refers to come from one moment.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;

      valueListener = onValueClick;
      cardListener = onCardClick;
      deleteListener = onItemClick;
    }
    // Bit map: 0x1 sends onValueClick to rootLayout, 0x4 sends onCardClick to contentLayout, 0x2
    // sends onItemClick to endIcon, each paired with 0x8. Example: flags of 0x6 make
    // cardVisibility and delVisibility true but leave valueVisibility false.
    boolean valueVisibility = (dirtyFlags & 0x9L) != 0;
    boolean cardVisibility = (dirtyFlags & 0xCL) != 0;
    boolean delVisibility = (dirtyFlags & 0xAL) != 0;

    if (valueVisibility) {
    	this.rootLayout.setOnClickListener(valueListener);
    }
    if (cardVisibility) {
    	this.contentLayout.setOnClickListener(cardListener);
    }
    if (delVisibility) {
    	this.endIcon.setOnClickListener(deleteListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Pending from construction until the first executeBindings resets the word to 0.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void setItemHandler(@Nullable View.OnClickListener onItemClick) {
    // It ends up on endIcon.
    this.onItemClick = onItemClick;
    // Bit 0x2 is the one delVisibility tests.
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    i();
    requestRebind();
  }

  /**
   * The listener is stored into onCardClick, and bit 0x4 sends it to contentLayout.
   */
  @Override
  public final void setDeleteListener(@Nullable android.view.View.OnClickListener onCardClick) {
    this.onCardClick = onCardClick;
    synchronized(this) {
      pendingFlags |= 0x4L;
    }
    i();
    requestRebind();
  }

  /**
   * Bit 0x1 sends onValueClick to rootLayout.
   */
  @Override
  public final void setValueHandler(@Nullable View.OnClickListener onValueClick) {
    this.onValueClick = onValueClick;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    i();
    requestRebind();
  }
}
