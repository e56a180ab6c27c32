/*
 * Holds one text view as a final field; the caller finds it and passes it in along with its
 * LinearLayout root.
 */
package ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewBinding {
   @NonNull
   public final TextView textView;

   public TextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
      this.textView = textView;
   }

}
