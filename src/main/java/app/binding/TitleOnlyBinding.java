/*
 * Binding for a layout rooted in a ConstraintLayout, built from a two-slot array whose slot 0 is
 * the root. The map gives tv_title slot 1, which the constructor does not read. It binds no data:
 * the first executeBindings, triggered by the constructor's 0x2 bit, clears any click listener on
 * the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

public final class TitleOnlyBinding extends AbstractConstraintLayoutBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  public long dirtyFlags = -1;
  public TitleOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, ((ConstraintLayout) ViewDataBinding.n(root, 2, sViewsWithIds)[0]));
    this.constraintRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      // Runs only while bit 0x1 or 0x2 is pending. Nothing in this class sets 0x1, so only the
      // constructor's 0x2 leads here.
      this.constraintRoot.setOnClickListener(null);
    }
  }
}
