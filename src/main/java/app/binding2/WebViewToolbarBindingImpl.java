/*
 * Concrete data binding for a layout with a toolbar and a web view. It resolves three slots,
 * passes the toolbar and web view to the base class, and clears the slot-0 layout's tag. Nothing
 * here writes to any view, so the flag word only records the initial pass, and executeBindings
 * just clears it.
 */
package app.binding2;

import ai.healthtracker.android.base.view.AppToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The ViewDataBinding implementation of the layout.
 */
public final class WebViewToolbarBindingImpl extends WebViewToolbarBinding {

  /**
   * The set of all the IDs in the layout file.
   */
  @Nullable public static final SparseIntArray viewIdMap;

  /**
   * A bit flag representing all binding variables in this layout.
   */
  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 1 and 2 come from this map; slot 0 is the ConstraintLayout handled in the constructor.
    viewIdMap.put(R.id.tool_bar, 1);
    viewIdMap.put(R.id.wb_content, 2);
  }

  public WebViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.n(root, 3, viewIdMap));
  }

  private WebViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((AppToolbar) bindings[1]) ,
    ((WebView) bindings[2]) );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 marks the single initial pass. hasPendingBindings reports true until executeBindings
      // resets the word to 0.
      pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No view is updated here; resetting the flags is the whole pass.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
