/*
 * Inflates the blood pressure picker layout and keeps its LinearLayout root and the two wheel
 * pickers it finds by id. Inflating, attaching and the id lookups all happen in the one static
 * call, inflate.
 */
package bloodpressure.ui.binding;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

public final class BloodPressurePickerBinder {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Both pickers share a type, so swapping the hour and minute arguments still compiles.
   */
  public BloodPressurePickerBinder(@NonNull LinearLayout root, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutePicker) {
    this.root = root;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @NonNull
  public static BloodPressurePickerBinder inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root rather than the parent,
    // while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_blood_pressure_picker, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    // The cast throws unless the layout's root is a LinearLayout.
    return new BloodPressurePickerBinder((LinearLayout) root,
        root.findViewById(R.id.hour_picker), root.findViewById(R.id.minute_picker));
  }
}
