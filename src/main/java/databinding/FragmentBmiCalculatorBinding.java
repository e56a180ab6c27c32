/*
 * Inflates the BMI calculator layout, or wraps an inflated one, and binds its nine views by id.
 * Both inflate overloads end in bind, which casts the root to FrameLayout and looks up the other
 * eight.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import ai.healthtracker.android.weight.view.WeightPicker;
import blood.heartrate.bloodsugar.blood.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The BMI calculator: sex, unit switch, the height and weight pickers and the calculate button.
 */
public final class FragmentBmiCalculatorBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout genderFl;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final SwitchCompat unitSwitch;

  @NonNull
  public final WeightPicker weightPicker;

  /**
   * lottieView and lottieAnimView are both LottieAnimationViews bound to lottie_view and
   * lottie_anim_view; their order in bind is all that tells them apart.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final TextView calculateBtn;

  /**
   * Parameter order follows bind's id order; same-typed neighbours can be swapped without a
   * compile error.
   */
  public FragmentBmiCalculatorBinding(@NonNull FrameLayout root, @NonNull ImageView backIv, @NonNull FrameLayout genderFl, @NonNull TextView genderTv, @NonNull SwitchCompat unitSwitch, @NonNull WeightPicker weightPicker, @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieAnimView, @NonNull TextView calculateBtn) {
    this.root = root;
    this.backIv = backIv;
    this.genderFl = genderFl;
    this.genderTv = genderTv;
    this.unitSwitch = unitSwitch;
    this.weightPicker = weightPicker;
    this.lottieView = lottieView;
    this.lottieAnimView = lottieAnimView;
    this.calculateBtn = calculateBtn;
  }

  @NonNull
  public static FragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false returns the FrameLayout root itself, which bind then casts; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_bmi_calculator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiCalculatorBinding bind(@NonNull View root) {
    // The cast throws unless the layout's root is a FrameLayout.
    return new FragmentBmiCalculatorBinding((FrameLayout) root, root.findViewById(R.id.back_iv), root.findViewById(R.id.gender_fl), root.findViewById(R.id.gender_tv), root.findViewById(R.id.unit_switch), root.findViewById(R.id.weight_picker), root.findViewById(R.id.lottie_view), root.findViewById(R.id.lottie_anim_view), root.findViewById(R.id.calculate_btn));
  }
}
