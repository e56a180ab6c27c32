package ui.binding;

import ai.healthtracker.android.base.view.DatePicker;
import ai.healthtracker.android.bloodpressure.record.view.BloodPressurePicker;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

public final class BloodPressurePickerBinding {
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
   * The root relative layout is not kept. Arguments follow this parameter order, which differs
   * from the order the fields are declared and assigned.
   */
  public BloodPressurePickerBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull ImageView iconView, @NonNull BloodPressurePicker bloodPressurePicker,
      @NonNull DatePicker datePicker, @NonNull LottieAnimationView animationView,
      @NonNull TextView labelText, @NonNull FrameLayout frameLayout,
      @NonNull FlexboxLayout flexLayout) {
    this.frameLayout = frameLayout;
    this.bloodPressurePicker = bloodPressurePicker;
    this.datePicker = datePicker;
    this.flexLayout = flexLayout;
    this.labelText = labelText;
    this.iconView = iconView;
    this.animationView = animationView;
  }
}
