/*
 * Inflates the blood pressure overview layout and keeps seventeen typed view references, the root
 * included. Screen code can then reach the chart, the four BPInfoItem rows, the tag list and the
 * buttons without doing its own lookups. inflate is what fills the fields: it inflates the layout,
 * optionally attaches it, finds every child by id and passes the views to the constructor. Each
 * inflate call yields a fresh tree and a fresh binding, and nothing is shared between bindings.
 */
package ui.binding;

import ai.healthtracker.android.base.view.DateIndicator;
import ai.healthtracker.android.bloodpressure.record.view.BPInfoItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

import com.github.mikephil.charting.charts.LineChart;

public final class BloodPressureRecordBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView infoIv;

  /**
   * One of four BPInfoItem fields, with systolicItem, pulseItem and heartItem; each is filled from
   * the id that shares its name, e.g. diastolicItem from R.id.diastolic_item.
   */
  @NonNull
  public final BPInfoItem diastolicItem;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BPInfoItem systolicItem;

  @NonNull
  public final BPInfoItem pulseItem;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final DateIndicator dateIndicator;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as TextView, so the view under R.id.add_btn must be a TextView or a subclass, or
   * building the binding fails with ClassCastException.
   */
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final BPInfoItem heartItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final LinearLayout summaryBar;

  /**
   * Parameters come in a different order from the fields,
   * so pass views in the order listed here. Four parameters are BPInfoItem, so swapping two of
   * them still compiles and shows the wrong reading.
   */
  public BloodPressureRecordBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull TextView noteText, @NonNull ImageView infoIv, @NonNull DateIndicator dateIndicator,
      @NonNull TextView valueText, @NonNull BPInfoItem diastolicItem, @NonNull BPInfoItem systolicItem,
      @NonNull LinearLayout summaryBar, @NonNull ImageView backIv, @NonNull LineChart lineChart,
      @NonNull FrameLayout chartFrame, @NonNull NestedScrollView scrollView, @NonNull TextView addBtn,
      @NonNull BPInfoItem pulseItem, @NonNull BPInfoItem heartItem,
      @NonNull RecyclerView tagRv, @NonNull TextView tvShowAll) {
    this.root = relativeLayout;
    this.noteText = noteText;
    this.infoIv = infoIv;
    this.diastolicItem = diastolicItem;
    this.valueText = valueText;
    this.systolicItem = systolicItem;
    this.pulseItem = pulseItem;
    this.lineChart = lineChart;
    this.dateIndicator = dateIndicator;
    this.backIv = backIv;
    this.addBtn = addBtn;
    this.tagRv = tagRv;
    this.tvShowAll = tvShowAll;
    this.heartItem = heartItem;
    this.scrollView = scrollView;
    this.chartFrame = chartFrame;
    this.summaryBar = summaryBar;
  }

  @NonNull
  public static BloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, so the
    // RelativeLayout cast holds; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups follow the constructor's parameter order, so the BPInfoItem ids diastolic_item,
    // systolic_item, pulse_item and heart_item must stay in positions six, seven, fourteen and
    // fifteen to keep each reading in its own field.
    return new BloodPressureRecordBinding((RelativeLayout) root, root.findViewById(R.id.note_text),
        root.findViewById(R.id.info_iv), root.findViewById(R.id.date_indicator),
        root.findViewById(R.id.value_text), root.findViewById(R.id.diastolic_item),
        root.findViewById(R.id.systolic_item), root.findViewById(R.id.summary_bar),
        root.findViewById(R.id.back_iv), root.findViewById(R.id.line_chart),
        root.findViewById(R.id.chart_frame), root.findViewById(R.id.scroll_view),
        root.findViewById(R.id.add_btn), root.findViewById(R.id.pulse_item),
        root.findViewById(R.id.heart_item), root.findViewById(R.id.tag_rv),
        root.findViewById(R.id.tv_show_all));
  }
}
