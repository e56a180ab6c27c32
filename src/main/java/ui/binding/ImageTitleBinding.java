/*
 * Holds an image view and two text views handed in by the caller, with no lookup of its own; the
 * constructor takes the icon first, then the title, then the subtitle.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTitleBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  public ImageTitleBinding(@NonNull ImageView iconView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }
}
