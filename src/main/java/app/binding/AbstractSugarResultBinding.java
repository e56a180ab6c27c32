/*
 * Declares the views of a blood sugar result screen for a concrete binding to fill in. These are a
 * toolbar; state, unit and average texts; an indicator; four count widgets for low, normal, high
 * and very high; an ad template; a statistics row; an animation frame; and an info view. View
 * fields are final and set once. Only the click listener changes later, via setClickListener.
 */
package app.binding;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;
import ai.healthtracker.android.sugar.view.SugarIndicator;
import ai.healthtracker.android.sugar.view.SugarStateUI;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;


public abstract class AbstractSugarResultBinding extends ViewDataBinding {
  /**
   * Read by the subclass when bindings run. Set it through setClickListener so the dirty bit is
   * raised and the new value is applied.
   */
  public View.OnClickListener clickListener;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FunItemView funItemView;

  @NonNull
  public final InfoResultView infoResultView;

  @NonNull
  public final LinearLayout statLayout;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final SugarStateUI highCountUi;

  @NonNull
  public final SugarIndicator sugarIndicator;

  @NonNull
  public final SugarStateUI lowCountUi;

  @NonNull
  public final SugarStateUI normalCountUi;

  @NonNull
  public final TextView sugarStateText;

  @NonNull
  public final TextView sugarUnitText;

  @NonNull
  public final SugarStateUI veryHighCountUi;

  @NonNull
  public final ResultToolBar toolBar;

  @NonNull
  public final FrameLayout treasureBoxAnim;

  @NonNull
  public final TextView viewMoreTrackersText;

  /**
   * Arguments are stored by position, so a subclass must cast and pass them in this exact order.
   * The four SugarStateUI parameters share a type, as do several TextView ones, so a swap would
   * compile yet wire the wrong view.
   */
  public AbstractSugarResultBinding(Object _bindingComponent, View _root, TemplateView adView,
      LinearLayout rootLayout, FunItemView funItemView, InfoResultView infoResultView,
      LinearLayout statLayout, TextView averageText, SugarStateUI highCountUi,
      SugarIndicator sugarIndicator, SugarStateUI lowCountUi, SugarStateUI normalCountUi,
      TextView sugarStateText, TextView sugarUnitText, SugarStateUI veryHighCountUi,
      ResultToolBar toolBar, FrameLayout treasureBoxAnim, TextView viewMoreTrackersText) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.funItemView = funItemView;
    this.infoResultView = infoResultView;
    this.statLayout = statLayout;
    this.averageText = averageText;
    this.highCountUi = highCountUi;
    this.sugarIndicator = sugarIndicator;
    this.lowCountUi = lowCountUi;
    this.normalCountUi = normalCountUi;
    this.sugarStateText = sugarStateText;
    this.sugarUnitText = sugarUnitText;
    this.veryHighCountUi = veryHighCountUi;
    this.toolBar = toolBar;
    this.treasureBoxAnim = treasureBoxAnim;
    this.viewMoreTrackersText = viewMoreTrackersText;
  }

  /**
   * Implementations store the listener and request a rebind. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener info);
}
