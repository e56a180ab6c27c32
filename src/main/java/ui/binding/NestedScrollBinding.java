/*
 * Binds an already inflated tree. bind casts the given root to NestedScrollView, so the root must
 * be one, and finds the title and container children by id. Only the title view and the container
 * are kept as fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class NestedScrollBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  public NestedScrollBinding(@NonNull NestedScrollView nestedScrollView,
      @NonNull TextView titleView, @NonNull LinearLayout container) {
    this.titleView = titleView;
    this.container = container;
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View root) {
    return new NestedScrollBinding((NestedScrollView) root,
        root.findViewById(blood.heartrate.bloodsugar.blood.R.id.title_view),
        root.findViewById(blood.heartrate.bloodsugar.blood.R.id.container));
  }
}
