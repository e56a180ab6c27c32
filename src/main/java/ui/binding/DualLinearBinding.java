/*
 * Holds a left and a right LinearLayout handed in by the caller; it does no inflation or lookup of
 * its own.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class DualLinearBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  public DualLinearBinding(@NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout) {
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
