/*
 * Gathers the views of the heart-rate result layout into one holder of final fields. inflate
 * builds the layout and hands its root to bind, which finds each child by id, throws on the first
 * one absent, and passes the found views to the constructor in a fixed order.
 */
package ui.binding2;

import ai.healthtracker.android.base.view.FunItemView;
import ai.healthtracker.android.base.view.InfoResultView;
import ai.healthtracker.android.base.view.ResultToolBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdResultBinding {
   @NonNull
   public final RelativeLayout root;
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
    * Stores the views as given with no lookup or check, so callers other than bind must supply the
    * right views themselves.
    */
   public AdResultBinding(@NonNull RelativeLayout rootView, @NonNull TemplateView adTemplate, @NonNull FunItemView funItem, @NonNull ImageView iconImage, @NonNull InfoResultView resultView, @NonNull ResultToolBar toolBar, @NonNull FrameLayout adContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
      this.root = rootView;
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


   @NonNull
   public static AdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout's own root rather than the parent, which is
      // what bind needs; attaching, when asked, is done just after by addView.
      View root = inflater.inflate(R.layout.fragment_heart_rate_result, parent, false);
      // A true attachToParent needs a non-null parent, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up the bound views under rootView, and throws naming the first one missing. */
   @NonNull
   public static AdResultBinding bind(@NonNull View rootView) {
      // Each position here pairs with the same index of views in the constructor call below, so
      // adding or reordering an id means changing both.
      int[] ids = {R.id.ad_template, R.id.fun_item, R.id.icon_image, R.id.result_view, R.id.tool_bar, R.id.ad_container, R.id.title_text, R.id.subtitle_text, R.id.footer_text};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
         if (views[i] == null) {
            // getResourceName gives the full package:type/entry name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
         }
      }
      // The casts rely on the layout declaring these view classes; the root must be a
      // RelativeLayout or this throws ClassCastException.
      return new AdResultBinding((RelativeLayout) rootView, (TemplateView) views[0], (FunItemView) views[1], (ImageView) views[2], (InfoResultView) views[3], (ResultToolBar) views[4], (FrameLayout) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8]);
   }
}
