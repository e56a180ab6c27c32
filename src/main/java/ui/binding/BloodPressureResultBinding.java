/*
 * Inflates the blood pressure result layout and keeps fourteen typed view references, the root
 * included. These cover reading and average text views, a BPIndicator, an info panel, a toolbar
 * and an ad TemplateView. inflate creates the tree, finds each child by id and hands the views to
 * the constructor, which only copies them into final fields. Calling inflate again gives a
 * separate tree and a separate binding.
 */
package ui.binding;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.bloodpressure.record.view.BPIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

import com.google.android.ads.nativetemplates.TemplateView;

public final class BloodPressureResultBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from R.id.ad_template, so the layout must declare a TemplateView under that id or
   * building the binding fails with ClassCastException.
   */
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView avgDiastolicTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BPIndicator bpIndicator;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final InfoResultView infoResult;

  @NonNull
  public final TextView avgSystolicTv;

  @NonNull
  public final ResultToolBar toolBar;

  @NonNull
  public final TextView bpStateTv;

  @NonNull
  public final TextView systolicTv;

  @NonNull
  public final FunItemView funItem;

  @NonNull
  public final TextView diastolicTv;

  /**
   * Six TextView parameters come in an order unlike the field
   * order, so swapping two of them still compiles and puts text in the wrong place.
   */
  public BloodPressureResultBinding(@NonNull RelativeLayout relativeLayout,
      @NonNull TextView captionText, @NonNull TextView bpStateTv, @NonNull BPIndicator bpIndicator,
      @NonNull TextView diastolicTv, @NonNull TemplateView adTemplate, @NonNull TextView avgSystolicTv,
      @NonNull FunItemView funItem, @NonNull InfoResultView infoResult,
      @NonNull TextView avgDiastolicTv, @NonNull ImageView tipsIv, @NonNull ResultToolBar toolBar,
      @NonNull FrameLayout frameLayout, @NonNull TextView systolicTv) {
    this.root = relativeLayout;
    this.adTemplate = adTemplate;
    this.captionText = captionText;
    this.avgDiastolicTv = avgDiastolicTv;
    this.frameLayout = frameLayout;
    this.bpIndicator = bpIndicator;
    this.tipsIv = tipsIv;
    this.infoResult = infoResult;
    this.avgSystolicTv = avgSystolicTv;
    this.toolBar = toolBar;
    this.bpStateTv = bpStateTv;
    this.systolicTv = systolicTv;
    this.funItem = funItem;
    this.diastolicTv = diastolicTv;
  }

  @NonNull
  public static BloodPressureResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what the RelativeLayout
    // cast needs; addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments follow the constructor's parameter order, so the six text views sit at positions
    // two, three, five, seven, ten and fourteen; for example diastolic_tv is fifth while
    // systolic_tv is last. Keep each id matched to its position when editing.
    return new BloodPressureResultBinding((RelativeLayout) root,
        root.findViewById(R.id.caption_text), root.findViewById(R.id.bp_state_tv),
        root.findViewById(R.id.bp_indicator), root.findViewById(R.id.diastolic_tv),
        root.findViewById(R.id.ad_template), root.findViewById(R.id.avg_systolic_tv),
        root.findViewById(R.id.fun_item), root.findViewById(R.id.info_result),
        root.findViewById(R.id.avg_diastolic_tv), root.findViewById(R.id.tips_iv),
        root.findViewById(R.id.tool_bar), root.findViewById(R.id.frame_layout),
        root.findViewById(R.id.systolic_tv));
  }
}
