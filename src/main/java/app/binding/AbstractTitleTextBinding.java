/*
 * Base binding that holds one TextView, handed in by a subclass at construction and kept in a
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public AbstractTitleTextBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
  }
}
