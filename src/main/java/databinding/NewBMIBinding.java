/*
 * Holds the twelve views of the weight editor as public final fields. bind takes the editor's
 * inflated root, treats it as the LinearLayout root and finds the other eleven views by id,
 * passing them to the constructor in the order of its parameters. The public constructor also lets
 * a caller that already holds the views build the binding directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import ai.healthtracker.android.weight.view.RulerView;
import blood.heartrate.bloodsugar.blood.R;

/**
 * The weight editor: the ruler with its value and unit, the date, and save and delete.
 */
public final class NewBMIBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout datePickerLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final SwitchCompat unitSwitch;

  @NonNull
  public final ImageView decreaseIv;

  @NonNull
  public final ImageView increaseIv;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView saveBtn;

  /**
   * Argument order matters: tvValue and tvUnit are both TextView, as are dateTv and saveBtn, so
   * swapping them compiles but binds the wrong views.
   */
  public NewBMIBinding(@NonNull LinearLayout root, @NonNull ImageView backIv, @NonNull ImageView deleteIv, @NonNull LinearLayout datePickerLl, @NonNull TextView dateTv, @NonNull TextView tvValue, @NonNull TextView tvUnit, @NonNull SwitchCompat unitSwitch, @NonNull ImageView decreaseIv, @NonNull ImageView increaseIv, @NonNull RulerView rulerView, @NonNull TextView saveBtn) {
    this.root = root;
    this.backIv = backIv;
    this.deleteIv = deleteIv;
    this.datePickerLl = datePickerLl;
    this.dateTv = dateTv;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.unitSwitch = unitSwitch;
    this.decreaseIv = decreaseIv;
    this.increaseIv = increaseIv;
    this.rulerView = rulerView;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static NewBMIBinding bind(@NonNull View root) {
    // The type of each lookup is inferred from the matching constructor parameter, so the ids must
    // stay in parameter order; the cast of root throws ClassCastException unless it is a
    // LinearLayout.
    return new NewBMIBinding((LinearLayout) root, root.findViewById(R.id.back_iv), root.findViewById(R.id.delete_iv), root.findViewById(R.id.date_picker_ll), root.findViewById(R.id.date_tv), root.findViewById(R.id.tv_value), root.findViewById(R.id.tv_unit), root.findViewById(R.id.unit_switch), root.findViewById(R.id.decrease_iv), root.findViewById(R.id.increase_iv), root.findViewById(R.id.ruler_view), root.findViewById(R.id.save_btn));
  }
}
