/*
 * Inflates the weight tracker layout, or wraps one already inflated, and binds its twelve views by
 * id. The one-argument inflate passes a null parent, the three-argument one may attach, and both
 * finish in bind, which does every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import ai.healthtracker.android.base.view.DateIndicator;
import ai.healthtracker.android.weight.view.WeightDataView;
import blood.heartrate.bloodsugar.blood.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The weight tracker: the latest BMI, the chart of the chosen range, start and target weights and the latest records.
 */
public final class FragmentBMITrackerBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout bmiEditLl;

  @NonNull
  public final TextView bmiValueTv;

  @NonNull
  public final DateIndicator dateIndicatorView;

  @NonNull
  public final LinearLayout historyLl;

  /**
   * Bound to line_chart, the same id the weight screen's binding uses; each lookup is scoped to
   * its own root.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * startDataView and targetDataView share a type, so bind's argument order alone tells them
   * apart.
   */
  @NonNull
  public final WeightDataView startDataView;

  @NonNull
  public final WeightDataView targetDataView;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Parameter order must match bind's id order; many share a type, so a mismatch still compiles.
   */
  public FragmentBMITrackerBinding(@NonNull LinearLayout root, @NonNull ImageView backIv, @NonNull TextView addBtn, @NonNull LinearLayout bmiEditLl, @NonNull TextView bmiValueTv, @NonNull DateIndicator dateIndicatorView, @NonNull LinearLayout historyLl, @NonNull LineChart lineChart, @NonNull NestedScrollView scrollView, @NonNull WeightDataView startDataView, @NonNull WeightDataView targetDataView, @NonNull TextView tvShowAll) {
    this.root = root;
    this.backIv = backIv;
    this.addBtn = addBtn;
    this.bmiEditLl = bmiEditLl;
    this.bmiValueTv = bmiValueTv;
    this.dateIndicatorView = dateIndicatorView;
    this.historyLl = historyLl;
    this.lineChart = lineChart;
    this.scrollView = scrollView;
    this.startDataView = startDataView;
    this.targetDataView = targetDataView;
    this.tvShowAll = tvShowAll;
  }

  @NonNull
  public static FragmentBMITrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBMITrackerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it returns the LinearLayout root; attaching, if asked, happens by
    // hand.
    View root = inflater.inflate(R.layout.fragment_bmi_tracker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBMITrackerBinding bind(@NonNull View root) {
    // The root must be a LinearLayout or the cast throws; each id is searched through the whole
    // tree, so views nested at any depth are found.
    return new FragmentBMITrackerBinding((LinearLayout) root, root.findViewById(R.id.back_iv), root.findViewById(R.id.add_btn), root.findViewById(R.id.bmi_edit_ll), root.findViewById(R.id.bmi_value_tv), root.findViewById(R.id.date_indicator_view), root.findViewById(R.id.history_ll), root.findViewById(R.id.line_chart), root.findViewById(R.id.scroll_view), root.findViewById(R.id.start_data_view), root.findViewById(R.id.target_data_view), root.findViewById(R.id.tv_show_all));
  }
}
