/*
 * Holds two frame layouts as final fields; the caller finds both and passes them to the
 * constructor.
 */
package ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class TwoFrameBinding {
   @NonNull
   public final FrameLayout leftFrame;
   @NonNull
   public final FrameLayout rightFrame;

   public TwoFrameBinding(@NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame) {
      this.leftFrame = leftFrame;
      this.rightFrame = rightFrame;
   }

}
