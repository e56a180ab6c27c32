/*
 * Base binding that holds one ConstraintLayout, passed in by a subclass at construction and kept
 * in a final field for the life of the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  public AbstractConstraintLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintRoot) {
    super(_root, 0, _bindingComponent);
    this.constraintRoot = constraintRoot;
  }
}
