/*
 * Holds the six views of one weight history row, passed in by the caller; it keeps no root view
 * and looks nothing up.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * One history row: weight and unit, time, BMI and its category with the category's colour line.
 */
public final class BmiHistoryItemBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView bmiStateTv;

  @NonNull
  public final TextView bmiValueTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final TextView weightUnitTv;

  /**
   * Five of the parameters are TextViews, so a caller must match them by position; swapped ones
   * still compile.
   */
  public BmiHistoryItemBinding(@NonNull View lineView, @NonNull TextView bmiStateTv, @NonNull TextView bmiValueTv, @NonNull TextView timeTv, @NonNull TextView weightTv, @NonNull TextView weightUnitTv) {
    this.lineView = lineView;
    this.bmiStateTv = bmiStateTv;
    this.bmiValueTv = bmiValueTv;
    this.timeTv = timeTv;
    this.weightTv = weightTv;
    this.weightUnitTv = weightUnitTv;
  }
}
