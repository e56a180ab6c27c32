/*
 * The class holds typed references to the camera-permission layout's root and its three children,
 * so callers need no further lookups. The constructor is private, so bind is the only way to build
 * one, and bind either returns a binding with all four fields set or throws.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/** The views of fragment_camera_permission: close, skip and the request button. */
public final class FragmentCameraPermissionBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final Button button;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView textView;

   private FragmentCameraPermissionBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView) {
      this.root = root;
      this.button = button;
      this.imageView = imageView;
      this.textView = textView;
   }

   /** Looks up the three views under rootView, and throws naming the first one missing. */
   @NonNull
   public static FragmentCameraPermissionBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when the chain falls through it still holds the id
      // that was not found. For example, a layout without text_view ends with id = R.id.text_view.
      int id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
         id = R.id.image_view;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView != null) {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
               // The root is cast as it stands, so a root of another view type fails here with a
               // ClassCastException.
               return new FragmentCameraPermissionBinding((LinearLayout) rootView, button, imageView, textView);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
