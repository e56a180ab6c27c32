package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The weather screen's host layout: one container that holds the weather and settings fragments.
 */
public final class ActivityWeatherBinding {
  @NonNull
  public final ConstraintLayout root;

  public ActivityWeatherBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }
}
