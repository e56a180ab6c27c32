package ui.binding;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import androidx.annotation.NonNull;

public final class WheelPickerBinding {
  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Both pickers share a type, so swapping the hour and minute arguments still compiles.
   */
  public WheelPickerBinding(@NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker) {
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }
}
