package ui.binding;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.bloodpressure.record.view.BPIndicator;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the views of the blood pressure result screen, including the ad template. All fields are
 * final and assigned once.
 */
public final class BloodPressureResultBinding {
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BPIndicator indicator;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final InfoResultView infoResult;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ResultToolBar toolBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FunItemView funItem;

  @NonNull
  public final TextView subtitleText;

  /**
   * The root relative layout is dropped. Six TextView parameters come in an order unlike the field
   * order, so swapping two of them still compiles and puts text in the wrong place.
   */
  public BloodPressureResultBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull TextView captionText, @NonNull TextView titleText, @NonNull BPIndicator indicator,
      @NonNull TextView subtitleText, @NonNull TemplateView adTemplate, @NonNull TextView noteText,
      @NonNull FunItemView funItem, @NonNull InfoResultView infoResult,
      @NonNull TextView footerText, @NonNull ImageView iconView, @NonNull ResultToolBar toolBar,
      @NonNull FrameLayout frameLayout, @NonNull TextView valueText) {
    this.adTemplate = adTemplate;
    this.captionText = captionText;
    this.footerText = footerText;
    this.frameLayout = frameLayout;
    this.indicator = indicator;
    this.iconView = iconView;
    this.infoResult = infoResult;
    this.noteText = noteText;
    this.toolBar = toolBar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.funItem = funItem;
    this.subtitleText = subtitleText;
  }
}
