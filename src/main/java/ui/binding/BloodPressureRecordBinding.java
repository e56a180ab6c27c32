package ui.binding;

import ai.healthtracker.android.base.view.DateIndicator;
import ai.healthtracker.android.bloodpressure.record.view.BPInfoItem;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the views of the blood pressure record screen. Every field is final and set once in the
 * constructor.
 */
public final class BloodPressureRecordBinding {
  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final BPInfoItem diastolicItem;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BPInfoItem systolicItem;

  @NonNull
  public final BPInfoItem pulseItem;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final DateIndicator dateIndicator;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BPInfoItem heartItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final LinearLayout summaryBar;

  /**
   * The root relative layout is not stored. Parameters come in a different order from the fields,
   * so pass views in the order listed here. Four parameters are BPInfoItem, so swapping two of
   * them still compiles and shows the wrong reading.
   */
  public BloodPressureRecordBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull TextView noteText, @NonNull ImageView arrowIcon, @NonNull DateIndicator dateIndicator,
      @NonNull TextView valueText, @NonNull BPInfoItem diastolicItem, @NonNull BPInfoItem systolicItem,
      @NonNull LinearLayout summaryBar, @NonNull ImageView iconView, @NonNull LineChart chart,
      @NonNull FrameLayout chartFrame, @NonNull NestedScrollView scrollView, @NonNull TextView emptyText,
      @NonNull BPInfoItem pulseItem, @NonNull BPInfoItem heartItem,
      @NonNull RecyclerView historyList, @NonNull TextView titleText) {
    this.noteText = noteText;
    this.arrowIcon = arrowIcon;
    this.diastolicItem = diastolicItem;
    this.valueText = valueText;
    this.systolicItem = systolicItem;
    this.pulseItem = pulseItem;
    this.chart = chart;
    this.dateIndicator = dateIndicator;
    this.iconView = iconView;
    this.emptyText = emptyText;
    this.historyList = historyList;
    this.titleText = titleText;
    this.heartItem = heartItem;
    this.scrollView = scrollView;
    this.chartFrame = chartFrame;
    this.summaryBar = summaryBar;
  }
}
