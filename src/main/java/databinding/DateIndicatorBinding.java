/*
 * Inflates the date range indicator layout, or wraps one already inflated, and binds its thirteen
 * views by id in a single constructor call. Both inflate overloads end in bind, so bind is where
 * each field meets its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The range tabs (week to year), the lines between them and the sliding label over the chosen one.
 */
public final class DateIndicatorBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout indicatorFl;

  @NonNull
  public final TextView indicatorTv;

  /**
   * line0 to line3 are the four dividers; bind matches them to line_0 through line_3 in that
   * order.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout tabLl;

  /**
   * The five tab labels bind to tv_w, tv_m, tv_3m, tv_6m and tv_y, in that order.
   */
  @NonNull
  public final TextView tvW;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tv3M;

  @NonNull
  public final TextView tv6M;

  @NonNull
  public final TextView tvY;

  public DateIndicatorBinding(@NonNull FrameLayout root, @NonNull FrameLayout indicatorFl, @NonNull TextView indicatorTv, @NonNull View line0, @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout tabLl, @NonNull TextView tvW, @NonNull TextView tvM, @NonNull TextView tv3M, @NonNull TextView tv6M, @NonNull TextView tvY) {
    this.root = root;
    this.indicatorFl = indicatorFl;
    this.indicatorTv = indicatorTv;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tabLl = tabLl;
    this.tvW = tvW;
    this.tvM = tvM;
    this.tv3M = tv3M;
    this.tv6M = tv6M;
    this.tvY = tvY;
  }

  @NonNull
  public static DateIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateIndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the FrameLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_date_indicator, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateIndicatorBinding bind(@NonNull View root) {
    // The root must be a FrameLayout or the cast throws; findViewById searches the whole tree, so
    // nested views are found too.
    return new DateIndicatorBinding((FrameLayout) root, root.findViewById(R.id.indicator_fl), root.findViewById(R.id.indicator_tv), root.findViewById(R.id.line_0), root.findViewById(R.id.line_1), root.findViewById(R.id.line_2), root.findViewById(R.id.line_3), root.findViewById(R.id.tab_ll), root.findViewById(R.id.tv_w), root.findViewById(R.id.tv_m), root.findViewById(R.id.tv_3m), root.findViewById(R.id.tv_6m), root.findViewById(R.id.tv_y));
  }
}
