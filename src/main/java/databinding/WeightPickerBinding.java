/*
 * Keeps the pickers and labels of the calculator as public final fields set by the constructor; it
 * has no root field and does no lookup of its own.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

/**
 * The calculator's pickers: height in cm or in feet and inches, and weight, each with its label.
 */
public final class WeightPickerBinding {
  @NonNull
  public final WheelPicker heightCmPicker;

  @NonNull
  public final LinearLayout feetGroup;

  @NonNull
  public final WheelPicker feetPicker;

  @NonNull
  public final WheelPicker inchesPicker;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final WheelPicker weightPicker;

  @NonNull
  public final TextView weightLabel;

  /**
   * The four WheelPicker parameters share a type, so only their order (cm height, feet, inches,
   * weight) ties each argument to the right field.
   */
  public WeightPickerBinding(@NonNull WheelPicker heightCmPicker, @NonNull LinearLayout feetGroup, @NonNull WheelPicker feetPicker, @NonNull WheelPicker inchesPicker, @NonNull TextView heightLabel, @NonNull WheelPicker weightPicker, @NonNull TextView weightLabel) {
    this.heightCmPicker = heightCmPicker;
    this.feetGroup = feetGroup;
    this.feetPicker = feetPicker;
    this.inchesPicker = inchesPicker;
    this.heightLabel = heightLabel;
    this.weightPicker = weightPicker;
    this.weightLabel = weightLabel;
  }
}
