/*
 * Gives typed access to the views of the height-picker layout. bind takes the inflated root, looks
 * up each child by id once and passes them to the constructor, which only stores them, so callers
 * reach the ruler, the value and unit labels and the step and save buttons without searching
 * again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.weight.view.RulerView;
import blood.heartrate.bloodsugar.blood.R;

/**
 * The height picker: the ruler, the value with its unit, step buttons and save.
 */
public final class BMICalcBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView decreaseIv;

  @NonNull
  public final ImageView increaseIv;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  public BMICalcBinding(@NonNull LinearLayout root, @NonNull ImageView decreaseIv, @NonNull ImageView increaseIv, @NonNull RulerView rulerView, @NonNull TextView saveBtn, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.root = root;
    this.decreaseIv = decreaseIv;
    this.increaseIv = increaseIv;
    this.rulerView = rulerView;
    this.saveBtn = saveBtn;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static BMICalcBinding bind(@NonNull View root) {
    // The root itself must be a LinearLayout, or the cast throws ClassCastException. Each child is
    // searched for by id beneath root, and the argument order must match the constructor's
    // parameters.
    return new BMICalcBinding((LinearLayout) root, root.findViewById(R.id.decrease_iv), root.findViewById(R.id.increase_iv), root.findViewById(R.id.ruler_view), root.findViewById(R.id.save_btn), root.findViewById(R.id.tv_unit), root.findViewById(R.id.tv_value));
  }
}
