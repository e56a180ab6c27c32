package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps exactly one text view, which is its only field.
 */
public final class SingleTextBinding {
  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull TextView textView) {
    this.textView = textView;
  }
}
