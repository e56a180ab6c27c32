/*
 * Inflates fragment_heart_rate_meter and binds its root and ten child views into final fields.
 * inflate always goes through bind, so every binding has passed the same checks. bind looks the
 * views up one by one in a fixed order and stops at the first one missing, reporting its resource
 * name. The guide toolbar is an included layout, so it is wrapped in its own CloseSkipBinding
 * rather than held as a plain view.
 */
package blood.heartrate.bloodsugar.blood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import blood.heartrate.bloodsugar.blood.R;
import ui.binding2.CloseSkipBinding;

/**
 * The views of fragment_heart_rate_meter: the toolbars, the camera preview, the progress ring,
 * the pulse animation, the rate and the fingertip hint.
 */
public final class FragmentHeartRateMeterBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final ImageView backIv;
   @NonNull
   public final PreviewView cameraPreview;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final TextView fingerTipsTv;
   @NonNull
   public final ImageView guideIv;
   /**
    * Holds the included layout's binding, built by CloseSkipBinding.bind from the view found under
    * guide_tool_bar.
    */
   @NonNull
   public final CloseSkipBinding guideToolBar;
   @NonNull
   public final TextView heartRateTv;
   @NonNull
   public final CircularProgressBar progressBar;
   @NonNull
   public final LottieAnimationView successAnimation;
   @NonNull
   public final LinearLayout toolbar;

   /**
    * Private: instances come only from bind, which supplies each argument after checking that it
    * is non-null.
    */
   private FragmentHeartRateMeterBinding(@NonNull FrameLayout root, @NonNull ImageView backIv, @NonNull PreviewView cameraPreview, @NonNull LinearLayout contentLayout, @NonNull TextView fingerTipsTv, @NonNull ImageView guideIv, @NonNull CloseSkipBinding guideToolBar, @NonNull TextView heartRateTv, @NonNull CircularProgressBar progressBar, @NonNull LottieAnimationView successAnimation, @NonNull LinearLayout toolbar) {
      this.root = root;
      this.backIv = backIv;
      this.cameraPreview = cameraPreview;
      this.contentLayout = contentLayout;
      this.fingerTipsTv = fingerTipsTv;
      this.guideIv = guideIv;
      this.guideToolBar = guideToolBar;
      this.heartRateTv = heartRateTv;
      this.progressBar = progressBar;
      this.successAnimation = successAnimation;
      this.toolbar = toolbar;
   }

   @NonNull
   public FrameLayout getRoot() {
      return root;
   }

   @NonNull
   public static FragmentHeartRateMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached, so bind receives the layout root, not the parent. It is added to
      // parent afterwards only when asked, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_heart_rate_meter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up every view under rootView, and throws naming the first one missing. */
   @NonNull
   public static FragmentHeartRateMeterBinding bind(@NonNull View rootView) {
      // id is set just before each lookup, so when the chain falls through it still holds the id
      // that failed. For example, if camera_preview is missing, the second check fails and the
      // message names camera_preview.
      int id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv != null) {
         id = R.id.camera_preview;
         PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
         if (cameraPreview != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = R.id.finger_tips_tv;
               TextView fingerTipsTv = ViewBindings.findChildViewById(rootView, id);
               if (fingerTipsTv != null) {
                  id = R.id.guide_iv;
                  ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
                  if (guideIv != null) {
                     id = R.id.guide_tool_bar;
                     // Looked up as a plain View, since its binding is made from it on the next
                     // line.
                     View guideToolBar = ViewBindings.findChildViewById(rootView, id);
                     if (guideToolBar != null) {
                        CloseSkipBinding guideToolBarBinding = CloseSkipBinding.bind(guideToolBar);
                        id = R.id.heart_rate_tv;
                        TextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
                        if (heartRateTv != null) {
                           id = R.id.progress_bar;
                           CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                           if (progressBar != null) {
                              id = R.id.success_animation;
                              LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
                              if (successAnimation != null) {
                                 id = R.id.toolbar;
                                 LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                 if (toolbar != null) {
                                    // Reached only when all ten lookups succeeded; the cast
                                    // assumes the layout root is a FrameLayout and throws
                                    // ClassCastException otherwise.
                                    return new FragmentHeartRateMeterBinding((FrameLayout) rootView, backIv, cameraPreview, contentLayout, fingerTipsTv, guideIv, guideToolBarBinding, heartRateTv, progressBar, successAnimation, toolbar);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Each failed check falls through to here. getResourceName turns the numeric id into its
      // package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
