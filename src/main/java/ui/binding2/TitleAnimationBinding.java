/*
 * Binds a title layout made of a title text, a nested close-and-skip bar and two Lottie
 * animations. inflate builds the layout detached and hands its root to bind, which checks each
 * child in turn and turns the close bar into its own CloseSkipBinding before checking the
 * animations.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import blood.heartrate.bloodsugar.blood.R;

public final class TitleAnimationBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final CloseSkipBinding closeBar;
   @NonNull
   public final LottieAnimationView leftAnimation;
   @NonNull
   public final LottieAnimationView rightAnimation;
   @NonNull
   public final TextView titleText;

   public TitleAnimationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull CloseSkipBinding closeBar, @NonNull LottieAnimationView leftAnimation, @NonNull LottieAnimationView rightAnimation) {
      this.root = rootView;
      this.titleText = titleText;
      this.closeBar = closeBar;
      this.leftAnimation = leftAnimation;
      this.rightAnimation = rightAnimation;
   }

   @NonNull
   public static TitleAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false yields the layout root that bind needs; a true attachToParent
      // then needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.title_animation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up the four views under rootView, and throws naming the first one missing. */
   @NonNull
   public static TitleAnimationBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the single throw at the end names the first child that
      // was missing.
      int id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = R.id.close_bar;
         View closeBar = ViewBindings.findChildViewById(rootView, id);
         if (closeBar != null) {
            // Bound right away, so a missing close icon or skip text inside the bar throws from
            // CloseSkipBinding.bind, naming that inner id, before either animation is checked.
            CloseSkipBinding closeBarBinding = CloseSkipBinding.bind(closeBar);
            id = R.id.left_animation;
            LottieAnimationView leftAnimation = ViewBindings.findChildViewById(rootView, id);
            if (leftAnimation != null) {
               id = R.id.right_animation;
               LottieAnimationView rightAnimation = ViewBindings.findChildViewById(rootView, id);
               if (rightAnimation != null) {
                  // The root is cast here, so it must be a LinearLayout.
                  return new TitleAnimationBinding((LinearLayout) rootView, titleText, closeBarBinding, leftAnimation, rightAnimation);
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
