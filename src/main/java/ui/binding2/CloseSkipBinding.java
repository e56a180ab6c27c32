/*
 * Binds a layout holding a close icon and a skip text: bind looks both up under a ConstraintLayout
 * root and builds the holder, or throws naming the first id it could not find.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

public final class CloseSkipBinding {
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView skipText;

   public CloseSkipBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon, @NonNull TextView skipText) {
      this.root = root;
      this.closeIcon = closeIcon;
      this.skipText = skipText;
   }

   @NonNull
   public static CloseSkipBinding bind(@NonNull View rootView) {
      // missingId always names the lookup in progress, so when control falls through to the throw
      // it reports the first absent view.
      int missingId = R.id.iv_close;
      ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeIcon != null) {
         missingId = R.id.tv_skip;
         TextView skipText = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_skip);
         if (skipText != null) {
            // The root is cast here, so it must be a ConstraintLayout.
            return new CloseSkipBinding((ConstraintLayout)rootView, closeIcon, skipText);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }
}
