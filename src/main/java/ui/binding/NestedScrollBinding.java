package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class NestedScrollBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  /**
   * The scroll view parameter is accepted but never stored, so only the title and container stay
   * reachable.
   */
  public NestedScrollBinding(@NonNull NestedScrollView nestedScrollView,
      @NonNull TextView titleView, @NonNull LinearLayout container) {
    this.titleView = titleView;
    this.container = container;
  }
}
