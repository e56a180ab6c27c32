/*
 * Inflates the new record layout and holds typed references to its views. inflate builds the view
 * tree, finds each child by id and hands the views to the constructor, which stores them in final
 * fields. Those fields are set once and never reassigned, so a binding always points at the one
 * tree it was built from.
 */
package ui.binding;

import ai.healthtracker.android.base.view.DatePicker;
import ai.healthtracker.android.bloodpressure.record.view.BloodPressurePicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

public final class BloodPressurePickerBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BloodPressurePicker bloodPressurePicker;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Arguments follow this parameter order, which differs
   * from the order the fields are declared and assigned.
   */
  public BloodPressurePickerBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull ImageView iconView, @NonNull BloodPressurePicker bloodPressurePicker,
      @NonNull DatePicker datePicker, @NonNull LottieAnimationView animationView,
      @NonNull TextView labelText, @NonNull FrameLayout frameLayout,
      @NonNull FlexboxLayout flexLayout) {
    this.root = relativeLayout;
    this.frameLayout = frameLayout;
    this.bloodPressurePicker = bloodPressurePicker;
    this.datePicker = datePicker;
    this.flexLayout = flexLayout;
    this.labelText = labelText;
    this.iconView = iconView;
    this.animationView = animationView;
  }

  @NonNull
  public static BloodPressurePickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which the RelativeLayout cast below depends on; attaching, when asked for, is then done by
    // hand with addView.
    View root = inflater.inflate(R.layout.fragment_new_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById result takes its type from the matching constructor parameter, so a view
    // of another class under one of these ids fails only at run time with ClassCastException.
    return new BloodPressurePickerBinding((RelativeLayout) root, root.findViewById(R.id.icon_view),
        root.findViewById(R.id.blood_pressure_picker), root.findViewById(R.id.date_picker),
        root.findViewById(R.id.animation_view), root.findViewById(R.id.label_text),
        root.findViewById(R.id.frame_layout), root.findViewById(R.id.flex_layout));
  }
}
