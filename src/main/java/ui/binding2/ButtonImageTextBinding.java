/*
 * Holds a button, an image and a text view as final fields; with no bind or inflate here, callers
 * must find the views themselves and pass them to the constructor.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonImageTextBinding {
   @NonNull
   public final Button button;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView textView;

   public ButtonImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView) {
      this.button = button;
      this.imageView = imageView;
      this.textView = textView;
   }

}
