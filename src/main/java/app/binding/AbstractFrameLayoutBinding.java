/*
 * Base binding that holds one FrameLayout, passed in by a subclass at construction and kept in a
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public AbstractFrameLayoutBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(_root, 0, _bindingComponent);
    this.frameLayout = frameLayout;
  }
}
