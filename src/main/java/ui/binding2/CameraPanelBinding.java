/*
 * Holds the views of a camera panel, among them a camera preview, a circular progress bar, two
 * Lottie animations and a nested close-and-skip bar, as final fields. Nothing here looks views up,
 * so whoever builds it must find each view and pass them in constructor order.
 */
package ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class CameraPanelBinding {
   @NonNull
   public final PreviewView cameraPreview;
   @NonNull
   public final TextView counterText;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final ImageView endIcon;
   /**
    * A nested binding rather than a view, so its close icon and skip text are reached through it.
    */
   @NonNull
   public final CloseSkipBinding overlayBar;
   @NonNull
   public final RelativeLayout previewContainer;
   @NonNull
   public final CircularProgressBar progressBar;
   @NonNull
   public final LinearLayout progressLayout;
   @NonNull
   public final LottieAnimationView loadingAnimation;
   @NonNull
   public final LottieAnimationView successAnimation;
   @NonNull
   public final ImageView startIcon;
   @NonNull
   public final TextView titleText;

   /**
    * Parameter order differs from field order, so match by name when adding a view; every argument
    * is marked non-null and stored without checks.
    */
   public CameraPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView startIcon, @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView endIcon, @NonNull CloseSkipBinding overlayBar, @NonNull LottieAnimationView successAnimation, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull LinearLayout progressLayout, @NonNull CircularProgressBar progressBar, @NonNull TextView counterText, @NonNull RelativeLayout previewContainer, @NonNull PreviewView cameraPreview) {
      this.startIcon = startIcon;
      this.loadingAnimation = loadingAnimation;
      this.endIcon = endIcon;
      this.overlayBar = overlayBar;
      this.successAnimation = successAnimation;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.progressLayout = progressLayout;
      this.progressBar = progressBar;
      this.counterText = counterText;
      this.previewContainer = previewContainer;
      this.cameraPreview = cameraPreview;
   }

}
