/*
 * Concrete data binding for the rating dialog. It resolves the layout's views into a slot array
 * and hands eight of them to the base class. Seven click-listener variables plus an initial-pass
 * bit share one flag word. Each setter stores its listener, sets its own bit and requests a
 * rebind. executeBindings takes a snapshot of the flags, clears them, and re-attaches only the
 * listeners whose bit, or the initial bit 0x80, is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog2.RefreshClickListener;
import app.dialog2.SyncClickListener;
import app.dialog2.TabSelectClickListener;

import blood.heartrate.bloodsugar.blood.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The ViewDataBinding implementation of the layout.
 */
public final class RateDialogBindingImpl extends RateDialogBinding {

  /**
   * The set of all the IDs in the layout file.
   */
  @Nullable public static final SparseIntArray viewIdMap;

  /**
   * A bit flag representing all binding variables in this layout.
   */
  public long pendingFlags = -1L;

  static {
    // Only slots 8 to 12 are listed here; slot 12 becomes lottieView. Slots 0 to 7 are not in this
    // map.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_content, 8);
    viewIdMap.put(R.id.tv_rate_title, 9);
    viewIdMap.put(R.id.tv_rate_tip, 10);
    viewIdMap.put(R.id.cl_rate_star, 11);
    viewIdMap.put(R.id.iv_lottie, 12);
  }

  public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one more than the highest slot, 12, listed in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.n(root, 13, viewIdMap));
  }

  private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field mapping: 7 submitButton, 1 iconView, 12 lottieView, 6 checkBox1, 5 checkBox2,
    // 2 checkBox3, 4 checkBox4, 3 checkBox5. Slot 0 is the ConstraintLayout whose tag is cleared
    // below.
    super(bindingComponent, root, ((Button) bindings[7]) ,
    ((ImageView) bindings[1]) ,
    ((LottieAnimationView) bindings[12]) ,
    ((CheckBox) bindings[6]) ,
    ((CheckBox) bindings[5]) ,
    ((CheckBox) bindings[2]) ,
    ((CheckBox) bindings[4]) ,
    ((CheckBox) bindings[3]) );

    // Clears the tag on each of the seven views that later receive a click listener, and on the
    // slot-0 layout. lottieView's tag is left as it is.
    this.submitButton.setTag(null);
    this.iconView.setTag(null);
    this.checkBox1.setTag(null);
    this.checkBox2.setTag(null);
    this.checkBox3.setTag(null);
    this.checkBox4.setTag(null);
    this.checkBox5.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so the root view can be mapped back
    // to this binding object.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x80 is the initial-pass bit and every test in executeBindings includes it. The first pass
      // therefore sets all seven listeners, null for any setter not yet called.
      pendingFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter that runs after this sets its bit again, and the
    // next pass picks it up.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Each listener field is read once into a local, so one pass works from a single set of
    // values.
    android.view.View.OnClickListener primaryClick = primaryListener;
    android.view.View.OnClickListener valueClick = valueListener;
    android.view.View.OnClickListener rateClick = rateListener;
    android.view.View.OnClickListener dismissClick = dismissListener;
    android.view.View.OnClickListener laterClick = laterListener;
    android.view.View.OnClickListener cancelClick = cancelListener;
    android.view.View.OnClickListener closeClick = closeListener;
    // Each test pairs one setter bit with 0x80: 0x01 primaryListener, 0x02 valueListener, 0x04
    // rateListener, 0x08 dismissListener, 0x10 laterListener, 0x20 cancelListener, 0x40
    // closeListener. Go by the view each flag guards below, not by the local's name.
    boolean layoutBottomClickWait = (dirtyFlags & 0x81L) != 0;
    boolean boxNegative = (dirtyFlags & 0x82L) != 0;
    boolean starRateIconClickCancel = (dirtyFlags & 0x84L) != 0;
    boolean lottieClickClose = (dirtyFlags & 0x88L) != 0;
    boolean boxCancel = (dirtyFlags & 0x90L) != 0;
    boolean boxNeutral = (dirtyFlags & 0xA0L) != 0;
    boolean boxPositive = (dirtyFlags & 0xC0L) != 0;

    // Example: after only setCloseHandler the flags are 0x40. Only 0x40 & 0xC0 is nonzero, so only
    // submitButton's listener is replaced and the other six views keep theirs.
    if (boxPositive) {
    	this.submitButton.setOnClickListener(closeClick);
    }
    if (starRateIconClickCancel) {
    	this.iconView.setOnClickListener(rateClick);
    }
    if (boxCancel) {
    	this.checkBox1.setOnClickListener(laterClick);
    }
    if (layoutBottomClickWait) {
    	this.checkBox2.setOnClickListener(primaryClick);
    }
    if (boxNeutral) {
    	this.checkBox3.setOnClickListener(cancelClick);
    }
    if (boxNegative) {
    	this.checkBox4.setOnClickListener(valueClick);
    }
    if (lottieClickClose) {
    	this.checkBox5.setOnClickListener(dismissClick);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction, with -1 and then 0x80, until executeBindings resets the word
      // to 0.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * Every setter follows the same order: store the field, set its bit under the lock, call i(),
   * then call requestRebind(). Each assignment compiles only because the parameter type is a
   * View.OnClickListener. Here bit 0x04 routes rateListener to iconView.
   */
  @Override
  public final void setRateHandler(@Nullable RefreshClickListener rateListener) {
    this.rateListener = rateListener;
    synchronized(this) {
      pendingFlags |= 0x4L;
    }
    i();
    requestRebind();
  }
  /**
   * Bit 0x10 routes laterListener to checkBox1.
   */
  @Override
  public final void setLaterHandler(@Nullable TabSelectClickListener laterListener) {
    this.laterListener = laterListener;
    synchronized(this) {
      pendingFlags |= 0x10L;
    }
    i();
    requestRebind();
  }
  /**
   * Stores into primaryListener; bit 0x01 routes it to checkBox2.
   */
  @Override
  public final void setSubmitHandler(@Nullable RefreshClickListener primaryListener) {
    this.primaryListener = primaryListener;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    i();
    requestRebind();
  }
  /**
   * Bit 0x20 routes cancelListener to checkBox3.
   */
  @Override
  public final void setCancelHandler(@Nullable TabSelectClickListener cancelListener) {
    this.cancelListener = cancelListener;
    synchronized(this) {
      pendingFlags |= 0x20L;
    }
    i();
    requestRebind();
  }
  /**
   * Bit 0x40 routes closeListener to submitButton.
   */
  @Override
  public final void setCloseHandler(@Nullable SyncClickListener closeListener) {
    this.closeListener = closeListener;
    synchronized(this) {
      pendingFlags |= 0x40L;
    }
    i();
    requestRebind();
  }
  /**
   * Bit 0x02 routes valueListener to checkBox4.
   */
  @Override
  public final void setValueHandler(@Nullable View.OnClickListener valueListener) {
    this.valueListener = valueListener;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    i();
    requestRebind();
  }
  /**
   * Bit 0x08 routes dismissListener to checkBox5.
   */
  @Override
  public final void setDismissHandler(@Nullable SyncClickListener dismissListener) {
    this.dismissListener = dismissListener;
    synchronized(this) {
      pendingFlags |= 0x8L;
    }
    i();
    requestRebind();
  }
}
