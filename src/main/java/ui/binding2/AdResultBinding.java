package ui.binding2;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the views of a result screen with a native ad template, container, toolbar and texts. All
 * nine are required.
 */
public final class AdResultBinding {
   @NonNull
   public final TemplateView adTemplate;
   @NonNull
   public final FrameLayout adContainer;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final FunItemView funItem;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final InfoResultView resultView;
   @NonNull
   public final ResultToolBar toolBar;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;

   /**
    * The three TextViews arrive as title, subtitle, then footer, after the ad container. Keep that
    * order, since swapping same-typed arguments still compiles.
    */
   public AdResultBinding(@NonNull RelativeLayout rootView, @NonNull TemplateView adTemplate, @NonNull FunItemView funItem, @NonNull ImageView iconImage, @NonNull InfoResultView resultView, @NonNull ResultToolBar toolBar, @NonNull FrameLayout adContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
      this.adTemplate = adTemplate;
      this.funItem = funItem;
      this.iconImage = iconImage;
      this.resultView = resultView;
      this.toolBar = toolBar;
      this.adContainer = adContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

}
