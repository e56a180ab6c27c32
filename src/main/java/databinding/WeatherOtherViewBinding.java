/*
 * Keeps the four views of a weather detail tile as public final fields, set once by the
 * constructor; there is no root field and no lookup, so the caller finds the views and passes them
 * in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * One detail tile of the weather screen: icon, title, value and unit.
 */
public final class WeatherOtherViewBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvUnit;

  public WeatherOtherViewBinding(@NonNull ImageView ivIcon, @NonNull TextView contentTv, @NonNull TextView titleTv, @NonNull TextView tvUnit) {
    this.ivIcon = ivIcon;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.tvUnit = tvUnit;
  }
}
