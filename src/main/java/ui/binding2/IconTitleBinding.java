/*
 * Binds an icon with a content text and a title text: bind finds the three by id under the given
 * root, in that order, and throws naming the first one that is absent.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;
import androidx.viewbinding.ViewBindings;

public final class IconTitleBinding {
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView contentText;
   @NonNull
   public final TextView titleText;

   /**
    * Keeps no reference to the root, so holders of this binding cannot reach it through here.
    */
   public IconTitleBinding(@NonNull ImageView icon, @NonNull TextView contentText, @NonNull TextView titleText) {
      this.icon = icon;
      this.contentText = contentText;
      this.titleText = titleText;
   }

   @NonNull
   public static IconTitleBinding bind(@NonNull View rootView) {
      // Updated before each lookup, so the throw below names the view whose lookup returned null.
      int missingId = R.id.iv_icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (icon != null) {
         missingId = R.id.tv_content;
         TextView contentText = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_content);
         if (contentText != null) {
            missingId = R.id.tv_title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (titleText != null) {
               // The root view must be a LinearLayout
               LinearLayout layout = (LinearLayout)rootView;
               return new IconTitleBinding(icon, contentText, titleText);
            }
         }
      }

      // getResourceName turns the tracked id into its full package:type/entry name for the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }
}
