package ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a title, two animations and a nested close/skip bar. The bar's icon and text are reached
 * through that binding.
 */
public final class TitleAnimationBinding {
   @NonNull
   public final CloseSkipBinding closeBar;
   @NonNull
   public final LottieAnimationView leftAnimation;
   @NonNull
   public final LottieAnimationView rightAnimation;
   @NonNull
   public final TextView titleText;

   /**
    * The order is title, bar, left animation, then right animation. Both animations share a type,
    * so swapping them still compiles.
    */
   public TitleAnimationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull CloseSkipBinding closeBar, @NonNull LottieAnimationView leftAnimation, @NonNull LottieAnimationView rightAnimation) {
      this.titleText = titleText;
      this.closeBar = closeBar;
      this.leftAnimation = leftAnimation;
      this.rightAnimation = rightAnimation;
   }

}
