/*
 * Gives typed access to the views of the sex picker sheet. bind looks up the WheelPicker and the
 * confirm button beneath the root and passes them, with the root, to the constructor, which only
 * stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;
import blood.heartrate.bloodsugar.blood.R;

/**
 * The sex picker sheet: the wheel and the confirm button.
 */
public final class GenderPickerDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView confirmBtn;

  public GenderPickerDialogBinding(@NonNull LinearLayout root, @NonNull WheelPicker picker, @NonNull TextView confirmBtn) {
    this.root = root;
    this.picker = picker;
    this.confirmBtn = confirmBtn;
  }

  @NonNull
  public static GenderPickerDialogBinding bind(@NonNull View root) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. The ids are looked
    // up under root in the constructor's argument order.
    return new GenderPickerDialogBinding((LinearLayout) root, root.findViewById(R.id.picker), root.findViewById(R.id.confirm_btn));
  }
}
