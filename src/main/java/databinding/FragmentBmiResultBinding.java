/*
 * Inflates the BMI result layout and binds its sixteen views by id, with a RelativeLayout root.
 * Its inflate always takes a parent and an attach flag and then calls bind, which can also wrap a
 * layout already inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.base.view.indicator.InfoIndicatorView;
import blood.heartrate.bloodsugar.blood.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The BMI result: height, weight, BMI and its category, the healthy range, the ad, the articles
 * and the next feature.
 */
public final class FragmentBmiResultBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ResultToolBar toolBar;

  /**
   * heightTv and heightUnitTv, like the weight pair, are separate views for the number and its
   * unit.
   */
  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView heightUnitTv;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final TextView weightUnitTv;

  @NonNull
  public final TextView bmiTv;

  @NonNull
  public final TextView bmiStateTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final InfoIndicatorView indicatorView;

  @NonNull
  public final TextView healthyWeightTipsTv;

  @NonNull
  public final FrameLayout contentView;

  /**
   * clAd is a TemplateView from the Google native ads templates, bound to cl_ad.
   */
  @NonNull
  public final TemplateView clAd;

  /**
   * treasureBoxAnim is a plain FrameLayout here, bound to treasure_box_anim.
   */
  @NonNull
  public final FrameLayout treasureBoxAnim;

  @NonNull
  public final InfoResultView infoReusltView;

  @NonNull
  public final FunItemView funItemView;

  /**
   * Sixteen parameters, most of them TextViews; they must follow bind's id order, since swapped
   * TextViews still compile.
   */
  public FragmentBmiResultBinding(@NonNull RelativeLayout root, @NonNull ResultToolBar toolBar, @NonNull TextView heightTv, @NonNull TextView heightUnitTv, @NonNull TextView weightTv, @NonNull TextView weightUnitTv, @NonNull TextView bmiTv, @NonNull TextView bmiStateTv, @NonNull ImageView infoIv, @NonNull InfoIndicatorView indicatorView, @NonNull TextView healthyWeightTipsTv, @NonNull FrameLayout contentView, @NonNull TemplateView clAd, @NonNull FrameLayout treasureBoxAnim, @NonNull InfoResultView infoReusltView, @NonNull FunItemView funItemView) {
    this.root = root;
    this.toolBar = toolBar;
    this.heightTv = heightTv;
    this.heightUnitTv = heightUnitTv;
    this.weightTv = weightTv;
    this.weightUnitTv = weightUnitTv;
    this.bmiTv = bmiTv;
    this.bmiStateTv = bmiStateTv;
    this.infoIv = infoIv;
    this.indicatorView = indicatorView;
    this.healthyWeightTipsTv = healthyWeightTipsTv;
    this.contentView = contentView;
    this.clAd = clAd;
    this.treasureBoxAnim = treasureBoxAnim;
    this.infoReusltView = infoReusltView;
    this.funItemView = funItemView;
  }

  @NonNull
  public static FragmentBmiResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it returns the RelativeLayout root, not the parent; the parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bmi_result, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiResultBinding bind(@NonNull View root) {
    // The cast throws unless the layout's root is a RelativeLayout; findViewById searches every
    // depth, so each id only has to be somewhere under root.
    return new FragmentBmiResultBinding((RelativeLayout) root, root.findViewById(R.id.tool_bar), root.findViewById(R.id.height_tv), root.findViewById(R.id.height_unit_tv), root.findViewById(R.id.weight_tv), root.findViewById(R.id.weight_unit_tv), root.findViewById(R.id.bmi_tv), root.findViewById(R.id.bmi_state_tv), root.findViewById(R.id.info_iv), root.findViewById(R.id.indicator_view), root.findViewById(R.id.healthy_weight_tips_tv), root.findViewById(R.id.content_view), root.findViewById(R.id.cl_ad), root.findViewById(R.id.treasure_box_anim), root.findViewById(R.id.info_reuslt_view), root.findViewById(R.id.fun_item_view));
  }
}
