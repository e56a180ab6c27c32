/*
 * Keeps the views of a weight card as public final fields, filled only by the constructor from
 * views the caller has already found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.weight.view.WeightDataView;

/**
 * A weight card: title, value, date, change with its icon, and the next arrow.
 */
public final class WeightDataViewBinding {
  @NonNull
  public final WeightDataView root;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView container;

  @NonNull
  public final TextView valueTv;

  /**
   * Parameter order is root, change icon, change text, date, title, container, value; the four
   * TextView parameters can be swapped without a compile error, so callers must keep this order.
   */
  public WeightDataViewBinding(@NonNull WeightDataView root, @NonNull ImageView changeIcon, @NonNull TextView changeText, @NonNull TextView dateTv, @NonNull TextView titleTv, @NonNull ImageView container, @NonNull TextView valueTv) {
    this.root = root;
    this.changeIcon = changeIcon;
    this.changeText = changeText;
    this.dateTv = dateTv;
    this.titleTv = titleTv;
    this.container = container;
    this.valueTv = valueTv;
  }
}
