/*
 * Inflates the weight screen layout, or wraps an inflated one, and binds its twelve views by id.
 * Both inflate overloads end in bind, so adding a view means a field, a constructor parameter and
 * an id in bind, all in the same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.weight.view.WeightDataView;
import blood.heartrate.bloodsugar.blood.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The weight screen: start and target weights, the latest weight, the progress to the target and the trend chart.
 */
public final class FragmentBmiBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView weightTrendIv;

  /**
   * Uses the line_chart id, as the tracker binding does; the ids are looked up per layout, so they
   * do not clash.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final WeightDataView startDataView;

  @NonNull
  public final WeightDataView targetDataView;

  /**
   * labelText through actionButton, and addBtn, are all TextViews, so only bind's argument order
   * keeps them apart.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentBmiBinding(@NonNull LinearLayout root, @NonNull ImageView backIv, @NonNull TextView addBtn, @NonNull ImageView weightTrendIv, @NonNull LineChart lineChart, @NonNull WeightDataView startDataView, @NonNull WeightDataView targetDataView, @NonNull TextView labelText, @NonNull TextView weightText, @NonNull TextView timeText, @NonNull TextView actionButton, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.backIv = backIv;
    this.addBtn = addBtn;
    this.weightTrendIv = weightTrendIv;
    this.lineChart = lineChart;
    this.startDataView = startDataView;
    this.targetDataView = targetDataView;
    this.labelText = labelText;
    this.weightText = weightText;
    this.timeText = timeText;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater hand back the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiBinding bind(@NonNull View root) {
    // Throws if the root is not a LinearLayout; each findViewById searches the whole tree, and the
    // layout must hold every id for the @NonNull fields to be non-null.
    return new FragmentBmiBinding((LinearLayout) root, root.findViewById(R.id.back_iv), root.findViewById(R.id.add_btn), root.findViewById(R.id.weight_trend_iv), root.findViewById(R.id.line_chart), root.findViewById(R.id.start_data_view), root.findViewById(R.id.target_data_view), root.findViewById(R.id.label_text), root.findViewById(R.id.weight_text), root.findViewById(R.id.time_text), root.findViewById(R.id.action_button), root.findViewById(R.id.progress_bar));
  }
}
