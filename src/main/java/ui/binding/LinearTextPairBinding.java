/*
 * Groups a LinearLayout with its value and name text views, all supplied by the caller; the two
 * TextView arguments share a type, so nothing checks their order.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearTextPairBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView nameText;

  public LinearTextPairBinding(@NonNull LinearLayout layout, @NonNull TextView valueText,
      @NonNull TextView nameText) {
    this.layout = layout;
    this.valueText = valueText;
    this.nameText = nameText;
  }
}
