/*
 * Holds an image view plus a value text view and a label text view handed in by the caller; both
 * text arguments are TextView, so swapping them compiles but mislabels.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTwoTextBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  public ImageTwoTextBinding(@NonNull ImageView iconView, @NonNull TextView valueText,
      @NonNull TextView labelText) {
    this.iconView = iconView;
    this.valueText = valueText;
    this.labelText = labelText;
  }
}
