/*
 * Binding whose only view is a FrameLayout at slot 0 of a one-slot array. It binds no data, so
 * executeBindings just clears the initial 0x1 bit, after which hasPendingBindings reports false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

public final class SimpleFrameLayoutBinding extends AbstractFrameLayoutBinding  {
  public long dirtyFlags = -1;

  public SimpleFrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No ID map is passed, since the single slot holds the root frame.
    super(bindingComponent, root, ((FrameLayout) ViewDataBinding.n(root, 1, null)[0]));
    this.frameLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
